package app.functions;

import java.util.ArrayList;
import java.util.List;

import app.feed.CategoryFeedProvider;
import blocks.ArticleBlock;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

/**
 * Kind 14: the blocks a category feed shows next. Blocks already loaded are shown from the
 * feed's offset on; a section with a limit shows at most that many blocks in all.
 */
public final class CategoryItemsMapper implements Function<List<ArticleBlock>, SingleSource<List<ArticleBlock>>> {
    public final Object target;
    public final int kind;

    public CategoryItemsMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public SingleSource<List<ArticleBlock>> apply(List<ArticleBlock> items) {
        switch (kind) {
            case 14: {
                CategoryFeedProvider feed = (CategoryFeedProvider) target;
                List<ArticleBlock> page;
                if (items == feed.mLoadedData) {
                    page = new ArrayList<>(items.subList(Math.min(feed.offset, items.size()), items.size()));
                } else {
                    page = new ArrayList<>(items);
                }
                if (feed.hasLimit()) {
                    int room = Math.max(0, feed.sectionLimit - (items == feed.mLoadedData ? Math.min(feed.offset, items.size()) : feed.mLoadedData.size()));
                    if (page.size() > room) {
                        page = new ArrayList<>(page.subList(0, room));
                    }
                    if (room == 0) {
                        feed.loaded = true;
                    }
                }
                return Single.just(page);
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
