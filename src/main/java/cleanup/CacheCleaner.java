package cleanup;

import androidx.collection.LruCache;

/** Empties in-memory caches. */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    /** Drops every entry of the cache. */
    public static void clear(LruCache<?, ?> cache) {
        if (cache != null) {
            cache.evictAll();
        }
    }
}
