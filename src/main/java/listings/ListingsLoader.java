package listings;

/** Loads a listing; when the listing is empty its fallback items are shown instead. */
public final class ListingsLoader {
    public static final int FLAGS = 0;

    private ListingsLoader() {
    }

    /** The result being built for one load. */
    public static final class Result extends ListingsResult {
    }
}
