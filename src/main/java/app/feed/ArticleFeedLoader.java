package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.TaskDispatcher;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import blocks.ArticleBlock;
import io.reactivex.Single;

/**
 * Pages an article feed of the server (its answer holds "Items"): each page is requested by number,
 * turned into article cards, and a page without items ends the feed with an empty-feed or
 * end-of-feed block.
 */
public class ArticleFeedLoader extends PagedArticlesProvider {
    public final String path;
    /** Pages received with items so far. */
    public int pageCount;
    public boolean isLastPage;

    public ArticleFeedLoader(Service service, String path) {
        super(service);
        this.path = path;
    }

    @Override
    public co.p_2<List<ArticleBlock>> getData() {
        if (isLastPage) {
            return co.p_2.l(new ArrayList<>());
        }
        ApiRequest request = new ApiRequest(mService, path);
        request.addQueryParam("page", String.valueOf(pageCount));
        return request.get().u(yo.a_2.b).H().j((io.reactivex.functions.Function) new TaskDispatcher(this, 13));
    }

    @Override
    public String getViewType() {
        return "feed";
    }

    @Override
    public boolean isLoaded() {
        return isLastPage;
    }

    @Override
    public void reset() {
        super.reset();
        pageCount = 0;
        isLastPage = false;
    }

    /** The items of one page as article cards. */
    public co.v_2<List<ArticleBlock>> loadItems(JsonArray items, ItemsType type) {
        return convertToFlowObservable(Single.just(items));
    }

    /** Hands a page of items (filled in with their articles) to the feed's cache, as onFeedLoaded does. */
    public void processItems(JsonArray items, int offset, int limit) {
        onFeedLoaded(items, offset, limit);
    }

    /** The JSON type of a page's items: an array of objects. */
    public static final class ItemsType extends TypeToken<List<com.google.gson.JsonObject>> {
    }
}
