package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.List;

import blocks.ArticleBlock;
import io.reactivex.Single;

/**
 * Token-paged base provider. reset() only restores the initial token and does not clear loaded.
 */
public abstract class FeedProvider extends PagedArticlesProvider {
    public boolean loaded;
    public String token = "0";
    /** How often the feed started over; a page asked before the last start is not taken. */
    private int resets;

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public final void reset() {
        token = "0";
        resets++;
    }

    public FeedProvider(Service service) {
        super(service);
    }

    /** Loads the next page of a token-paged feed request: keeps the next token, or marks the feed loaded. */
    protected co.p_2<List<ArticleBlock>> loadPage(ApiRequest api) {
        String requested = token;
        int asked = resets;
        api.addQueryParam("token", requested);
        api.addQueryParam("articleFields", String.valueOf(3439));
        // taken on the main thread, which reads the loaded articles (the article pager): a first page answered while a
        // screen shows them never shows half refilled, and two answers are never taken at once
        return co.p_2.of(api.get().y().u(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMap(json -> {
            if (asked != resets) {
                // asked by a list since gone (top news shown anew while it was on its way): the new list's is not it
                return co.v_2.s(java.util.Collections.<ArticleBlock>emptyList());
            }
            FeedPage page = FeedPage.parse(json);
            // the page asked for, not the token now: two first pages may be in flight (top news tapped twice)
            if ("0".equals(requested)) {
                // the first page again (top news shown anew, a pull): the loaded articles and the end start over
                mLoadedArticles.clear();
                loaded = false;
            }
            if (page.hasMore()) {
                token = page.token;
            } else {
                loaded = true;
            }
            return convertToFlowObservable(Single.just(page.items));
        }).toObservable());
    }
}
