package reading;

/** The reading tools of an article page (a target of the reading component, ReadingComponent.injectReport). */
public class ReadingTools {
    /** The reader's collections, which the tools add the article to. */
    public cache.CollectionsCache identity;
}
