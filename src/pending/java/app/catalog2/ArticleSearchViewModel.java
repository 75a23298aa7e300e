package app.catalog2;

import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.ArrayList;
import java.util.List;

import app.api.SearchApi;
import app.api.SortOrder;
import blocks.ArticleBlock;
import app.auth.OwnerEventConsumer;
import app.auth2.LoadState;
import app.mapping.ArticlesMapper;
import radiodata.ArticleItem;
import app.reader.newspaper.NewspaperLists;
import app.search.SearchRepository;
import app.searchmodel.SearchQuery;
import app.searchmodel.SearchResultItem;
import app.searchquery.SearchRequest;
import app.ui.ObserverDispatcher;

public final class ArticleSearchViewModel {
    public int pageIndex;
    public SearchQuery sortFilter;
    public ArrayList<ArticleBlock> pendingArticles;
    public final eo.a_2 loadDisposables = new eo.a_2();
    public final eo.a_2 searchDisposables = new eo.a_2();
    public final eo.a_2 pageDisposables = new eo.a_2();
    public final b0.c_2 pagingState = new b0.c_2();
    public final SearchViewModel resultCache = new SearchViewModel();
    public final ArticleSearchViewModel2 pagingStatus = new ArticleSearchViewModel2(false, false, 31);
    public final int pageSize;
    public final xo.b_2<SearchQuery> searchQueries;
    public final xo.b_2<String> filterQueries;
    public LoadState<List<ArticleItem>> articlesResource;
    public LoadState<List<SearchResultItem>> resultItems;
    public final int initialPage;
    public androidx.lifecycle.v_2<LoadState<List<SearchApi.SearchSuggestion>>> suggestions;
    public final androidx.lifecycle.v_2<LoadState<ArticlesSearchResult>> searchResults;
    public androidx.lifecycle.t_2<LoadState<PublicationsSearchResult>> publicationsResult;
    public final ArrayList<ArticleBlock> overflowArticles;
    public final int pageLimit;
    public SortOrder sortOrder;
    public String query;

    /** The query of the search in effect (the one error messages name). */
    public final String getActiveQuery() {
        return query;
    }
    public androidx.lifecycle.v_2 cacheState;
    public so.c_2 searchSubscription;
    public so.c_2 filterSubscription;
    /** The publications found for the query, and the state of loading a further page. */
    public LoadState<List<feeds.PublicationItem>> publications = new LoadState.LoadStateIdle<>();
    public final androidx.lifecycle.v_2 appendState = new androidx.lifecycle.v_2<>();

    public ArticleSearchViewModel() {
        pageSize = 18;
        searchQueries = new xo.b_2<>();
        filterQueries = new xo.b_2<>();
        articlesResource = new LoadState.LoadStateIdle<>();
        resultItems = new LoadState.LoadStateIdle<>();
        initialPage = 1;
        suggestions = new androidx.lifecycle.v_2<>();
        searchResults = new androidx.lifecycle.v_2<>();
        publicationsResult = new androidx.lifecycle.t_2<>();
        overflowArticles = new ArrayList<>();
        pageLimit = 6;
        sortOrder = SortOrder.Relevance;
        query = "";
        resultCache.defaults = NewspaperLists.getDefaults();
        android.support.v4.media.b_2.i(searchResults);
        cacheState = resultCache.liveData;

        // pagingStatus is a field initializer, so its liveData already exists when it is added
        // here as a source.
        publicationsResult.m(pagingStatus.liveData, new ObserverDispatcher(this, 7));
        // Both query streams are debounced by 300 ms before they are handled on the main thread
        co.i_2 queries = new lo.x_2<>(searchQueries);
        co.i_2 debouncedQueries = queries.f(300L);
        co.u_2 scheduler = yo.a_2.b;
        searchSubscription = (so.c_2) debouncedQueries.p(scheduler).j(do_.a_2.a())
                .k(new CatalogEventConsumer(this, 1));

        filterSubscription = (so.c_2) new lo.x_2<>(filterQueries).f(300L).p(scheduler).j(do_.a_2.a())
                .k(new OwnerEventConsumer(this, 6));
    }

    /**
     * Adds {@code preloadedArticles} to {@code articleBlocks} so that the list ends on a full row of
     * {@link #pageLimit} items; the remainder is kept in {@link #overflowArticles}.
     */
    public final void appendItems(List<ArticleBlock> articleBlocks, List<? extends ArticleBlock> preloadedArticles) {
        // The previous remainder is cleared on every call, even when preloadedArticles is empty.
        overflowArticles.clear();
        if (!preloadedArticles.isEmpty()) {
            int findIndex = articleBlocks.size();
            int pageEnd = findIndex + preloadedArticles.size();
            // Rounds the combined size down to a multiple of pageLimit. For example, 4 existing
            // plus 5 new is 9, which rounds down to 6.
            pageEnd /= pageLimit;
            pageEnd *= pageLimit;
            // Splits only when the cut falls among the new items. In the example, the first 2 are
            // appended and 3 go to overflowArticles. Everything is appended when the total is
            // already a multiple (4 plus 8) or when the cut lands at or before the existing size
            // (4 plus 1 gives 0).
            if (pageEnd > findIndex && pageEnd != findIndex + preloadedArticles.size()) {
                int i = 0;
                for (Object preview : preloadedArticles) {
                    // i + findIndex is the position this item would take in articleBlocks.
                    if (i + findIndex < pageEnd) articleBlocks.add((ArticleBlock) preview);
                    else overflowArticles.add((ArticleBlock) preview);
                    i = i + 1;
                }
            } else {
                articleBlocks.addAll(preloadedArticles);
            }
        }
    }

    /**
     * Mapping with ArticlesMapper runs on yo.a_2.c. The result is delivered on do_.a_2.a(), the
     * same scheduler the query streams deliver on.
     */
    public final co.v_2<List<ArticleBlock>> searchArticles(SearchRequest request, int page, int limit, SortOrder sort) {
        co.v_2 articles = SearchRepository.searchArticles(request, page, limit, sort).y();
        ArticlesMapper mapper = new ArticlesMapper(this, 5);
        return new po.r<>(articles, mapper).F(yo.a_2.c).u(do_.a_2.a());
    }
}
