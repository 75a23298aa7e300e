package app.lists;

/** Loads a list from its cache and from the server; cached items are kept when there are any. */
public final class ListLoader {
    private ListLoader() {
    }

    /** The list being built by one load. */
    public static final class Holder extends ListHolder {
    }
}
