package catalog;

/** What the catalog screen asks its view model to do. */
public abstract class CatalogAction {
    private CatalogAction() {
    }

    /** Search the catalog's titles for the text ("" lists them all). */
    public static final class Search extends CatalogAction {
        public final String query;

        public Search(String query) {
            this.query = query;
        }
    }
}
