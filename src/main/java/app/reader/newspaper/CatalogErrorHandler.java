package app.reader.newspaper;

/**
 * Kind 0: a fetch of latest issues failed; the next refresh tries again. Kind 1: a catalog update
 * failed; it is tried again in a minute.
 */
public final class CatalogErrorHandler implements fo.e_2<Throwable> {
    public final CatalogSync sync;
    public final int kind;

    public CatalogErrorHandler(CatalogSync sync, int kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ju.a_2.a(error);
        this.sync.fetching = false;
        if (this.kind == 1) {
            this.sync.updating = false;
            this.sync.scheduleUpdate();
        }
    }
}
