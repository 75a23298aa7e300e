package app.articlesearch;

import app.searchquery.SearchRequest;

/**
 * The request behind one page of article results, kept with the page so the results can name the
 * text they were found for.
 */
public final class ArticleSearchParams {
    public final SearchRequest params;

    public ArticleSearchParams(SearchRequest params) {
        this.params = params;
    }
}
