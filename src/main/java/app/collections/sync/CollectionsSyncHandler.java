package app.collections.sync;

import cache.CollectionsCache;

/**
 * Keeps the cached collection list in step with the server: each answer (CallbackRouter kind 13)
 * is written to cache and announced with a CollectionsUpdatedEvent.
 */
public final class CollectionsSyncHandler {
    public final CollectionsCache cache;

    public CollectionsSyncHandler(CollectionsCache cache) {
        this.cache = cache;
    }
}
