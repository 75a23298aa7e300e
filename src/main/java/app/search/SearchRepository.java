package app.search;

import com.google.gson.JsonElement;

import app.api.SortOrder;
import app.searchquery.SearchRequest;
import services.ServiceHolder;

import com.evsanor.pressreader.android.core.net.ApiRequest;

/** The article search of the current service (fts/SearchArticles), one page at a time. */
public final class SearchRepository {
    /** Articles per page. */
    public static final int PAGE_SIZE = 18;

    private SearchRepository() {
    }

    /**
     * One page (from 1) of the articles found for the request, sorted by relevance or date; dpi is
     * the screen density the article images are asked for.
     */
    public static co.v_2<JsonElement> searchArticles(SearchRequest request, int dpi, int page, SortOrder sort) {
        ApiRequest api = new ApiRequest(ServiceHolder.current(), "fts/SearchArticles");
        api.addQueryParam("query", request.text);
        api.addQueryParam("type", request.type);
        api.addQueryParam("page", String.valueOf(page));
        api.addQueryParam("pageSize", String.valueOf(PAGE_SIZE));
        api.addQueryParam("sort", (sort != null ? sort : SortOrder.Relevance).name());
        api.addQueryParam("dpi", String.valueOf(dpi));
        return api.get();
    }
}
