package app.catalog2;

import app.auth2.LoadState;
import dispatch.DispatchConsumer;
import app.reader.newspaper.NewspaperFilters;
import app.search.PageConfig;
import app.search.PublicationsSearch;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchQuery;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.concurrent.TimeUnit;

/**
 * Publication search state. Queries go through a stream with a 300 ms window, switch to yo.a_2.b,
 * then reach DispatchConsumer on do_.a_2.a().
 */
public final class SearchViewModel extends publications.PublicationSearchLoader {
    public jo.g_2 filterSubscription;
    public final int pageLimit;
    public final xo.b_2<PublicationsSearchQuery> queries;
    public final kotlin.Lazy serviceListLazy;
    public final PublicationsSearch searcher;
    public NewspaperFilter filter;
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> searchResult;
    /** The same live data as searchResult, under the name observers use. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> liveData;
    /** The same live data again, under the name the search's error handlers use. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> items;
    /** The same live data again, under the name the search's result handlers use. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> resultsState;
    public PublicationsSearch.Sorting sorting;
    public jo.g_2 searchSubscription;
    public so.c_2 throttledSubscription;
    /** The query stream (throttledSubscription); cancelled when the search is torn down. */
    public so.c_2 job;
    /** The lists shown before anything is typed (NewspaperLists.getDefaults). */
    public java.util.List<NewspaperFilter> defaults = java.util.Collections.emptyList();
    /** The sorting of the last search, which a repeated search of the same text reuses. */
    public PublicationsSearch.Sorting lastParams = PublicationsSearch.Sorting.Relevance;

    public SearchViewModel() {
        // The page limit and the searcher's PageConfig both use 18, so change them together.
        this.pageLimit = 18;
        this.queries = new xo.b_2<>();
        this.serviceListLazy = (kotlin.Lazy) cp.e_2.b(ServiceListSupplier.INSTANCE);
        this.searcher = new PublicationsSearch(new PageConfig(18));
        this.filter = NewspaperFilters.createDefault();
        this.searchResult = new androidx.lifecycle.v_2<>();
        this.liveData = this.searchResult;
        this.items = this.searchResult;
        this.resultsState = this.searchResult;
        this.sorting = PublicationsSearch.Sorting.Relevance;
        // Seeded with idle so resetResults can tell whether anything has been shown.
        this.searchResult.k(new LoadState.LoadStateIdle<>());
        co.i_2 queryFlowable = new lo.x_2<>(this.queries);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.throttledSubscription = (so.c_2) queryFlowable.f(300L).p(yo.a_2.b).j(do_.a_2.a()).k(new DispatchConsumer(this, 26));
        this.job = this.throttledSubscription;
    }

    /**
     * Each subscription is disposed and its field nulled, so a second call does nothing.
     */
    public final void cancelSubscriptions() {
        jo.g_2 searchObserver = this.searchSubscription;
        if (searchObserver != null) {
            go.b_2.dispose(searchObserver);
            this.searchSubscription = null;
        }
        jo.g_2 filterObserver = this.filterSubscription;
        if (filterObserver != null) {
            go.b_2.dispose(filterObserver);
            this.filterSubscription = null;
        }
    }

    /**
     * Always restores the default filter. Returns true only when the result held a non-idle state.
     */
    public final boolean resetResults() {
        this.filter = NewspaperFilters.createDefault();
        if (!(this.searchResult.d() instanceof LoadState.LoadStateIdle)) {
            android.support.v4.media.b_2.i(this.searchResult);
            return true;
        }
        return false;
    }

    /** Searches text with the given sorting, which later searches reuse (lastParams). */
    public final void search(String text, PublicationsSearch.Sorting sorting) {
        this.lastParams = sorting;
        setQuery(text, sorting);
    }

    /** The filter the searches run with (its service and query). */
    public final NewspaperFilter getParams() {
        return this.filter;
    }

    /** Back to the default filter and no results. */
    public final void reset() {
        resetResults();
    }

    /** Stops the running search and drops its results. */
    public final void clear() {
        cancelSubscriptions();
        resetResults();
    }

    /** The search results, under the name the query consumer (DispatchConsumer kind 26) uses. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> getResults() {
        return this.searchResult;
    }

    /** The server search the queries run through. */
    public final PublicationsSearch getRepository() {
        return this.searcher;
    }

    /** The running search request; a new search replaces it. */
    public final jo.g_2 getSearchDisposable() {
        return this.searchSubscription;
    }

    public final void setSearchDisposable(jo.g_2 disposable) {
        this.searchSubscription = disposable;
    }

    /** Stops the running search request, if any. */
    public final void cancelSearch() {
        jo.g_2 searchObserver = this.searchSubscription;
        if (searchObserver != null) {
            go.b_2.dispose(searchObserver);
            this.searchSubscription = null;
        }
    }

    /** Drops the results (and the filter's query), for an empty query. */
    public final void clearResults() {
        resetResults();
    }

    public final void setQuery(String text, PublicationsSearch.Sorting sorting) {
        this.queries.q(new PublicationsSearchQuery(text, sorting));
    }
}
