package app.events;

import cache.CollectionsCache;

/** Posted after the user's collections were synchronised into the cache. */
public final class CollectionsUpdatedEvent {
    public final CollectionsCache cache;

    public CollectionsUpdatedEvent(CollectionsCache cache) {
        this.cache = cache;
    }
}
