/*
 * Returns the catalog items for the cache's default filter, loading them from the cache's source
 * only when none are cached or the cached list is empty.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.cache.CatalogCache;
import app.reader.newspaper.CatalogItem;

public final class CachedFiltersCallable implements Callable {
    public static final CachedFiltersCallable instance = new CachedFiltersCallable();
    public static final CachedFiltersCallable INSTANCE = instance;

    @Override
    public final Object call() {
        CatalogCache cache = CatalogCache.getInstance();
        // Holding the filter cache's lock across the check, the load and the store keeps
        // concurrent callers from loading and storing the same filter twice.
        synchronized (cache.filterCache) {
            t.e_2<NewspaperFilter, List<CatalogItem>> filters = cache.filterCache;
            NewspaperFilter key = CatalogCache.defaultFilter;
            List list = filters.b(key);
            if (list == null || list.isEmpty()) {
                list = cache.source.loadNewspapers(key, false, false);
                try {
                    cache.filterCache.c(key, list);
                } catch (IllegalStateException e1) {
                    ju.a_2.a(e1);
                    cache.filterCache.d(CatalogCache.defaultFilter);
                }
            }
            // A new list is returned, so callers can change their result without touching the
            // cached one.
            return new ArrayList<>(list);
        }
    }
}
