package app.functions;

import com.google.gson.JsonElement;

import java.util.List;

import app.feed.FeedPage;
import app.feed.MonitorArticlesFeed;
import blocks.ArticleBlock;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/** Kind 8: a page of monitor articles into article cards; the page token continues the feed. */
public final class MonitorResponseMapper implements Function<JsonElement, SingleSource<List<ArticleBlock>>> {
    public final Object target;
    public final int kind;

    public MonitorResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<ArticleBlock>> apply(JsonElement json) {
        switch (kind) {
            case 8: {
                MonitorArticlesFeed feed = (MonitorArticlesFeed) target;
                FeedPage page = FeedPage.parse(json);
                if (page.hasMore()) {
                    feed.token = page.token;
                } else {
                    feed.loaded = true;
                }
                return feed.convertToFlowObservable(Single.just(page.items));
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
