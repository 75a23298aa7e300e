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
    public PublicationsSearch.Sorting sorting;
    public jo.g_2 searchSubscription;
    public so.c_2 throttledSubscription;

    public SearchViewModel() {
        // The page limit and the searcher's PageConfig both use 18, so change them together.
        this.pageLimit = 18;
        this.queries = new xo.b_2<>();
        this.serviceListLazy = (kotlin.Lazy) cp.e_2.b(ServiceListSupplier.INSTANCE);
        this.searcher = new PublicationsSearch(new PageConfig(18));
        this.filter = NewspaperFilters.createDefault();
        this.searchResult = new androidx.lifecycle.v_2<>();
        this.liveData = this.searchResult;
        this.sorting = PublicationsSearch.Sorting.Relevance;
        // Seeded with idle so resetResults can tell whether anything has been shown.
        this.searchResult.k(new LoadState.LoadStateIdle<>());
        co.i_2 queryFlowable = new lo.x_2<>(this.queries);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        this.throttledSubscription = (so.c_2) queryFlowable.f(300L).p(yo.a_2.b).j(do_.a_2.a()).k(new DispatchConsumer(this, 26));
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

    public final void setQuery(String text, PublicationsSearch.Sorting sorting) {
        this.queries.q(new PublicationsSearchQuery(text, sorting));
    }
}
