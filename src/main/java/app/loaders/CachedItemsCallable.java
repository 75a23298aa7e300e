package app.loaders;

import com.google.gson.JsonArray;

import java.util.concurrent.Callable;

import app.feed.CachedFeedProvider;

/** Kind 6: reads the cached items of a feed (used when there is no connection). */
public final class CachedItemsCallable implements Callable<JsonArray> {
    public final Object target;
    public final int kind;

    public CachedItemsCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public JsonArray call() {
        switch (kind) {
            case 6: {
                CachedFeedProvider<?> feed = (CachedFeedProvider<?>) target;
                return feed.store.load(feed.cacheFileName);
            }
            default:
                throw new IllegalStateException("No task for kind " + kind);
        }
    }
}
