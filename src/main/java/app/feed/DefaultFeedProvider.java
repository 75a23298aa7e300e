package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.List;

import blocks.ArticleBlock;

/** The home feed of the service ("v1/homefeed/items"), page by page with a continuation token. */
public final class DefaultFeedProvider extends FeedProvider {

    public DefaultFeedProvider(Service service) {
        super(service);
    }

    @Override
    public co.p_2<List<ArticleBlock>> getData() {
        ApiRequest api = new ApiRequest(mService, "v1/homefeed/items");
        api.addQueryParam("limit", "20");
        return loadPage(api);
    }

    @Override
    public String getViewType() {
        return "homefeed";
    }
}
