package app.cache;

import app.component2.AppContainer;
import app.reader.newspaper.CatalogItem;
import app.reader.newspaper.NewspaperFilters;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import newspapers.NewspaperProvider;

/**
 * The catalog lists already loaded, per filter, for the life of the process: the ten lists used
 * last are kept. Readers lock on filterCache.
 */
public final class CatalogCache {
    /** The filter of the catalog's first list. */
    public static final NewspaperFilter defaultFilter = NewspaperFilters.createDefault();

    private static CatalogCache instance;

    public final t.e_2<NewspaperFilter, List<CatalogItem>> filterCache = new t.e_2<>(10);
    public final NewspaperProvider source;

    public CatalogCache(NewspaperProvider source) {
        this.source = source;
    }

    public static synchronized CatalogCache getInstance() {
        if (instance == null) {
            instance = new CatalogCache(AppContainer.getInstance().getNewspaperProvider());
        }
        return instance;
    }
}
