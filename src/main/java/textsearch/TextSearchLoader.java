package textsearch;

import query.SearchQuery;

/** Searches the text of the downloaded issues for a query; started is set once the search ran. */
public final class TextSearchLoader {
    public final SearchQuery query;
    public boolean started;

    public TextSearchLoader(SearchQuery query) {
        this.query = query;
    }
}
