package app.cachetasks;

import java.util.concurrent.Callable;

import app.feed.CachedFeedProvider;
import articles.Article;

/** Kind 2: stores a changed article in the cache of its feed. */
public final class SaveArticleTask implements Callable<Object> {
    public final Object target;
    public final Object value;
    public final int kind;

    public SaveArticleTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 2: {
                CachedFeedProvider<?> feed = (CachedFeedProvider<?>) target;
                Article article = (Article) value;
                feed.store.save(feed.cacheFileName, article);
                return article;
            }
            default:
                throw new IllegalStateException("No task for kind " + kind);
        }
    }
}
