package search;

import app.searchquery.SearchRequest;

/**
 * The article search in effect: the request (text and kind) and the image density the results
 * are asked for. Later pages of the same search reuse it.
 */
public final class SearchArticleParams {
    public final SearchRequest args;
    /** The same request, under the name the result handlers read. */
    public final SearchRequest params;
    public final int dpi;

    public SearchArticleParams(SearchRequest args, int dpi) {
        this.args = args;
        this.params = args;
        this.dpi = dpi;
    }
}
