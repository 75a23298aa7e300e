package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.List;

import blocks.ArticleBlock;
import io.reactivex.Single;

/** The home feed of the service ("v1/homefeed/items"), page by page with a continuation token. */
public final class DefaultFeedProvider extends FeedProvider {

    public DefaultFeedProvider(Service service) {
        super(service);
    }

    @Override
    public co.p_2<List<ArticleBlock>> getData() {
        ApiRequest api = new ApiRequest(mService, "v1/homefeed/items");
        api.addQueryParam("token", token);
        api.addQueryParam("limit", "20");
        api.addQueryParam("articleFields", String.valueOf(3439));
        return co.p_2.of(api.get().y().u(yo.a_2.b).flatMap(json -> {
            FeedPage page = FeedPage.parse(json);
            if (page.hasMore()) {
                token = page.token;
            } else {
                loaded = true;
            }
            return convertToFlowObservable(Single.just(page.items));
        }).toObservable());
    }

    @Override
    public String getViewType() {
        return "homefeed";
    }
}
