package app.api;

import app.auth2.ExpiringCache;

import cleanup.CacheCleaner;

public final class ClearQueue {
    public static final ExpiringCache<Object> queue = new ExpiringCache<>();

    /**
     * Clears the static shared cache, which affects every user of queue.
     */
    public static final void flushQueue() {
        CacheCleaner.clear(queue.cache);
    }
}
