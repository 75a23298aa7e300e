package collectionsave;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

import app.api.CollectionsApi;
import app.api.PageSetApi;
import app.component2.AppContainer;
import app.dispatch3.DispatchCallback;
import articlecontext.ArticleContext;
import articles.ArticleContent;
import controllers.CollectionsController;

/**
 * The collection dialog's controller for a page set: pages of an issue (no single article) saved
 * into the chosen collections.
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

    /**
     * Makes the pages a page set (v1/pagesets/) and puts it into exactly the given collections
     * (its collections/, DispatchCallback kind 2).
     */
    @Override
    public co.b_2 buildCollections(Set<Collection> collections) {
        Set<String> ids = new LinkedHashSet<>();
        for (Collection collection : collections) {
            ids.add(collection.id);
        }
        JsonObject body = CollectionsApi.buildCollectionsJson(ids);
        return co.b_2.o(PageSetApi.postIssuePages(service, source != null ? source.getIssueId() : null, pages)
                .flatMap(new DispatchCallback(body, service, 2)));
    }
}
