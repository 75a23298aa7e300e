package app.component2;

/**
 * BooksRepositoryFactory reads enabled to choose which book data source get() returns.
 */
public final class ContextModule {
    public final boolean enabled;

    // The argument is ignored; books support is always off.
    public ContextModule(boolean enabled) {
        this.enabled = false;
    }
}
