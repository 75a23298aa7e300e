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
    public final androidx.lifecycle.v_2<LoadState<ArticlesSearchResult>> articlesResource;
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

    /** The publications result under the name its observers post to (publicationsResult). */
    public androidx.lifecycle.t_2<LoadState<PublicationsSearchResult>> liveData;
    /** Typed search text; it reaches the filter search after 300 ms without typing. */
    public final QueryInput queryInput = new QueryInput();

    /** Takes the text typed into the search field. */
    public final class QueryInput {
        public final void update(String text) {
            filterQueries.q(text);
        }
    }

    /** The publications the server found for the query (the paging search's results). */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> publicationsResource = pagingStatus.liveData;
    /** The publications of the local catalog that match the query. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> catalogResource = resultCache.liveData;
    /** The state of the publications search as a whole. */
    public LoadState<Object> publicationsState = new LoadState.LoadStateIdle<>();
    /** The articles found by the article search. */
    public LoadState<List<app.reader.newspaper.SearchArticle>> articlesState = new LoadState.LoadStateIdle<>();
    /** The publication suggestions of the last suggestions load. */
    public LoadState<List<app.search.Suggestion>> suggestionsState = new LoadState.LoadStateIdle<>();
    /** Article search texts suggested for what was typed. */
    public final androidx.lifecycle.v_2<LoadState<List<app.suggestions.SuggestionsService.SearchSuggestion>>> articleSuggestions = new androidx.lifecycle.v_2<>();
    /** The service asked for suggestions (the current one when null). */
    public com.evsanor.pressreader.android.core.Service suggestionSource;
    /** The running suggestions loads and the running article page loads. */
    public final eo.a_2 suggestionSubscriptions = new eo.a_2();
    /** The running recommendation load of the search box (CallbackDispatcher kind 6). */
    public final eo.a_2 disposables = suggestionSubscriptions;
    /** The recommendations for what was typed in the search box (idle while it is empty). */
    public final androidx.lifecycle.v_2<LoadState<List<SearchApi.SearchSuggestion>>> articlesLiveData = new androidx.lifecycle.v_2<>();
    public final eo.a_2 subscriptions = new eo.a_2();
    /** The article search in effect (set before its first page is asked for). */
    public search.SearchArticleParams searchArticleParams;
    /** Starts article searches; later pages go through searchArticles. */
    public final ArticlesSearch articlesSearch = new ArticlesSearch();

    /**
     * Runs the first page of an article search into articlesResource; an empty text clears the
     * result instead.
     */
    public final class ArticlesSearch {
        public final void start(search.SearchArticleParams params) {
            searchDisposables.d();
            overflowArticles.clear();
            pageIndex = initialPage;
            String text = params.args.getText();
            if (text == null || text.trim().isEmpty()) {
                articlesResource.k(new LoadState.LoadStateIdle<>());
                return;
            }
            LoadState.LoadStateLoading<ArticlesSearchResult> loading = new LoadState.LoadStateLoading<>(null, 3);
            articlesResource.k(loading);
            searchDisposables.c(searchArticles(params.args, params.dpi, pageIndex, sortOrder).D(articles -> {
                if (articlesResource.d() != loading) {
                    return;
                }
                ArrayList<ArticleBlock> items = new ArrayList<>();
                appendItems(items, articles);
                articlesResource.k(new LoadState.LoadStateSuccess<>(new ArticlesSearchResult(items, 0, text), false));
            }, error -> {
                if (articlesResource.d() == loading) {
                    String message = error.getMessage() != null ? error.getMessage() : "";
                    articlesResource.k(new LoadState.LoadStateFailure<>(message, true));
                }
            }));
        }
    }

    public ArticleSearchViewModel() {
        pageSize = 18;
        searchQueries = new xo.b_2<>();
        filterQueries = new xo.b_2<>();
        articlesResource = new androidx.lifecycle.v_2<>();
        resultItems = new LoadState.LoadStateIdle<>();
        initialPage = 1;
        suggestions = new androidx.lifecycle.v_2<>();
        searchResults = articlesResource;
        publicationsResult = new androidx.lifecycle.t_2<>();
        liveData = publicationsResult;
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

    /** The article search result (articlesResource), as the search results screen names it. */
    public final androidx.lifecycle.v_2<LoadState<ArticlesSearchResult>> getArticles() {
        return articlesResource;
    }

    /** The publications found by the paging search, which searches the downloaded ones when the screen was opened from them. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> getDownloadedArticles() {
        return publicationsResource;
    }

    /** The article suggestions for what was typed, second source of the combined suggestions. */
    public final androidx.lifecycle.v_2<LoadState<List<app.suggestions.SuggestionsService.SearchSuggestion>>> getSuggestionUpdates() {
        return articleSuggestions;
    }
}
