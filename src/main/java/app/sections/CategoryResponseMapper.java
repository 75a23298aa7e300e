package app.sections;

import com.google.gson.JsonElement;

import java.util.List;

import app.feed.CategoryFeedProvider;
import app.feed.FeedPage;
import blocks.ArticleBlock;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Kind 12: a page of category feed items into article cards. The offset moves on by the page's
 * size; a page without items ends the feed.
 */
public final class CategoryResponseMapper implements Function<JsonElement, SingleSource<List<ArticleBlock>>> {
    public final Object target;
    public final int kind;

    public CategoryResponseMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<ArticleBlock>> apply(JsonElement json) {
        switch (kind) {
            case 12: {
                CategoryFeedProvider feed = (CategoryFeedProvider) target;
                FeedPage page = FeedPage.parse(json);
                feed.offset += page.items.size();
                if (page.items.size() == 0) {
                    feed.loaded = true;
                }
                return feed.convertToFlowObservable(Single.just(page.items));
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
