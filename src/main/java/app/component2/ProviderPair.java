/*
 * Immutable pair of two CacheStore references set by the constructor, which accepts them without
 * checks.
 */
package app.component2;

import app.cache.CacheStore;

public final class ProviderPair {
    public final CacheStore first;
    public final CacheStore second;

    public ProviderPair(CacheStore cacheStore, CacheStore cacheStore2) {
        this.first = cacheStore;
        this.second = cacheStore2;
    }
}
