package app.reader.newspaper;

import android.util.LongSparseArray;

import com.evsanor.pressreader.android.core.Service;

/**
 * Holds one CatalogSync per service id for the life of the process.
 */
public final class CatalogRegistry {
    public static eo.a_2 disposables = new eo.a_2();
    public static final LongSparseArray<CatalogSync> services =
            new LongSparseArray<>();
    /** The same registry, under the name the service-change handler uses. */
    public static final LongSparseArray<CatalogSync> syncs = services;

    public static CatalogSync get(Service s) {
        return getOrCreate(s, false);
    }

    /**
     * Synchronized so one id never gets two instances. Null returns null. A new instance's first
     * refresh ignores force.
     */
    public static synchronized CatalogSync getOrCreate(Service s, boolean force) {
        if (s == null) {
            return null;
        }
        if (services.indexOfKey(s.id) >= 0) {
            CatalogSync sync = services.get(s.id);
            sync.refreshIfStale(force);
            return sync;
        }
        CatalogSync sync = new CatalogSync(s);
        services.put(s.id, sync);
        return sync;
    }

    /** The catalog of a service, under the name the loaders use. */
    public static CatalogSync forService(Service s, boolean force) {
        return getOrCreate(s, force);
    }
}
