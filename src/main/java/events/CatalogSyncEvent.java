package events;

import app.reader.newspaper.CatalogSync;

/** Posted on the bus when a service's catalog sync was reset (it loads again when asked). */
public final class CatalogSyncEvent {
    public final CatalogSync sync;

    public CatalogSyncEvent(CatalogSync sync) {
        this.sync = sync;
    }
}
