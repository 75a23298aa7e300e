package reading;

/** The notes of an article page (a target of the reading component, ReadingComponent.injectToolbar). */
public class Notes {
    /** The reader's collections, which the notes are filed into. */
    public cache.CollectionsCache identity;
}
