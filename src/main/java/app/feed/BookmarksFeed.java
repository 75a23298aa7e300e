/*
 * Loads the latest-news feed page by page, carrying a token between requests. It can also serve a
 * single empty-state block instead. started is the loaded flag: reset clears it and the token,
 * while emptyPage sets it.
 */
package app.feed;

import blocks.ArticleBlock;
import blocks.EmptyStateBlock;
import articles.ArticlePresenter;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.LatestNewsMapper;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.ArrayList;
import java.util.List;

import pp.Intrinsics;

public final class BookmarksFeed extends PagedArticlesProvider {
    public boolean started;
    public final ArticlePresenter bookmarkStore = new ArticlePresenter();
    public String token = "";

    /**
     * Sets started, so isLoaded reports true, and returns a list holding only one empty-state
     * block.
     */
    public final co.p_2<List<ArticleBlock>> emptyPage() {
        started = true;
        List<ArticleBlock> l = new ArrayList<>();
        l.add(new EmptyStateBlock());
        return co.p_2.l(l);
    }

    @Override
    public final co.p_2<List<ArticleBlock>> getData() {
        Service service = mService;
        Intrinsics.e(service, "mService");
        String token = this.token;

        // The token is sent as it stands, so after reset the first request carries an empty token.
        // Each page asks for at most 18 items.
        ApiRequest api = new ApiRequest(service, "v1/publications/feed/latest-news");
        api.addQueryParam("token", token);
        api.addQueryParam("limit", "18");
        api.addQueryParam("articleFields", String.valueOf(3439));
        co.v_2 result = api.get().y().u(yo.a_2.b);
        LatestNewsMapper mapper = new LatestNewsMapper(this, 13);
        return new no.b_2<>(result, mapper);
    }

    @Override
    public final void reset() {
        // Clearing both fields makes the next getData start again from the first page.
        started = false;
        token = "";
    }

    @Override
    public final String getViewType() {
        return "bookmarks";
    }

    @Override
    public final boolean isLoaded() {
        return started;
    }

    public BookmarksFeed(Service service) {
        super(service);
    }

}
