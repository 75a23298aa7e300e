package collections;

/** What the collections hub asks its view model to do. */
public abstract class CollectionsAction {
    /** The user's collections changed: load the hub again. */
    public static final CollectionsAction Reload = new CollectionsAction() {
    };

    private CollectionsAction() {
    }
}
