package collectionsave;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import app.api.CollectionsApi;
import app.component2.AppContainer;
import articlecontext.ArticleContext;
import articles.ArticleContent;
import controllers.CollectionsController;

/**
 * The collection dialog's controller for a page set: pages of an issue (no single article) saved
 * into the chosen collections. The context, when given, names the articles on those pages.
 */
public final class CollectionDialogCallback extends CollectionsController {
    public final ArticleContent source;
    public final Set<Integer> pages;
    public final ArticleContext context;

    public CollectionDialogCallback(Service service, ArticleContent source, Set<Integer> pages, ArticleContext context,
                                    JsonElement collectionsJson, Set<String> selectedIds) {
        super(service, AppContainer.getInstance().collectionsCache, null, collectionsJson, selectedIds);
        this.source = source;
        this.pages = pages;
        this.context = context;
    }

    /** Saves the page set (issue id, page numbers, article ids) into exactly the given collections. */
    @Override
    public co.b_2 buildCollections(Set<Collection> collections) {
        Set<String> ids = new LinkedHashSet<>();
        for (Collection collection : collections) {
            ids.add(collection.id);
        }
        JsonObject body = CollectionsApi.buildCollectionsJson(ids);
        body.addProperty("issueId", source != null ? source.getIssueId() : null);
        JsonArray pageNumbers = new JsonArray();
        for (Integer page : pages) {
            pageNumbers.add(page);
        }
        body.add("pages", pageNumbers);
        if (context != null) {
            JsonArray articles = new JsonArray();
            for (String id : context.ids) {
                articles.add(id);
            }
            body.add("articles", articles);
        }
        ApiRequest request = new ApiRequest(service, "v1/pagesets/");
        request.setBody(body);
        request.requireAuth = true;
        return co.b_2.o(request.post());
    }
}
