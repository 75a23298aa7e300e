/*
 * Drives a publication title search. search builds a new NewspaperFilter from the current one, the
 * typed text and a service, then loads newspapers through the NewspaperRepository. It posts a
 * Loading state into searchResult and hands the outcome to a success or error consumer.
 * searchResult, liveData and searchState are one object under three names. The constructor
 * subscribes the query stream; cancelSearch stops that stream and the running load, while
 * disposeSearch drops only the running load.
 */
package app.catalog2;

import app.auth2.LoadState;
import app.reader.newspaper.NewspaperRepository;
import app.component2.AppContainer;
import app.dispatch3.DispatchCallback;
import app.errors.SearchErrorConsumer;
import app.reader.newspaper.NewspaperFilters;
import app.results.SearchResultConsumer;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.TaskDispatcher;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.concurrent.TimeUnit;

/**
 * The fields set from the mask stay fixed after construction; filter, searchDisposable and
 * querySubscription change as searches run.
 */
public final class ArticleSearchViewModel2 {
    public final boolean allowFavorites;
    public final boolean allowRecent;
    public final boolean allowSearchAll;
    public final boolean allowSections;
    /**
     * search replaces this filter with a finished clone rather than changing it in place, and
     * resetResults puts the default back.
     */
    public NewspaperFilter filter;
    public final boolean includeArchived;
    /**
     * The observer of the load now running; search disposes the previous one before it starts
     * another.
     */
    public jo.g_2 searchDisposable;
    public final xo.b_2<String> queries;
    public final kotlin.Lazy sectionSupplierLazy;
    public final SearchQueryHolder searchQueryHolder;
    /**
     * Its value comes from ServiceSupplier, which is the app's newspaper catalog; getSearcher
     * casts it to NewspaperRepository.
     */
    public final kotlin.Lazy serviceSupplierLazy;
    public so.c_2 querySubscription;
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> searchResult;
    /** The same live data as searchResult, under the name observers use. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> liveData;
    /** The same live data as searchResult, under the name the search's error handler uses. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> searchState;

    // Bits of the mask select the default values.
    public ArticleSearchViewModel2(boolean allowFavorites, boolean includeArchived, int mask) {
        // A set bit forces a default. With mask 31, as the no-argument constructor passes, bits 1
        // and 16 force favorites and archived to false whatever was passed, and bits 2, 4 and 8
        // turn sections, search-all and recent on. With mask 0, favorites and archived follow the
        // arguments and the other three stay off.
        boolean favorites = (mask & 1) != 0 ? false : allowFavorites;
        boolean sections = (mask & 2) != 0;
        boolean searchAll = (mask & 4) != 0;
        boolean recent = (mask & 8) != 0;
        boolean archived = (mask & 0x10) != 0 ? false : includeArchived;
        this.allowFavorites = favorites;
        this.allowSections = sections;
        this.allowSearchAll = searchAll;
        this.allowRecent = recent;
        this.includeArchived = archived;
        this.queries = new xo.b_2<>();
        this.serviceSupplierLazy = (kotlin.Lazy) cp.e_2.b(ServiceSupplier.INSTANCE);
        this.sectionSupplierLazy = (kotlin.Lazy) cp.e_2.b(SectionSupplier.INSTANCE);
        this.searchQueryHolder = new SearchQueryHolder();
        this.filter = NewspaperFilters.createDefault();
        this.searchResult = new androidx.lifecycle.v_2<>();
        // These are aliases of one object, so a value set through any of the three names reaches
        // the observers of all three.
        this.liveData = this.searchResult;
        this.searchState = this.searchResult;
        // The screen starts Idle; resetResults treats Idle as nothing to clear.
        this.searchResult.k(new LoadState.LoadStateIdle<>());
        co.i_2 queryFlowable = new lo.x_2<>(this.queries);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // The chain ends in a TaskDispatcher of kind 4 bound to this view model, and the
        // subscription is kept so cancelSearch can stop it.
        this.querySubscription = (so.c_2) queryFlowable.f(300L).p(yo.a_2.b).j(do_.a_2.a()).k(new TaskDispatcher(this, 4));
    }

    public ArticleSearchViewModel2() {
        // The false arguments matter little here, because mask 31 overrides favorites and archived
        // anyway.
        this(false, false, 31);
    }

    public final NewspaperRepository getSearcher() {
        return (NewspaperRepository) serviceSupplierLazy.getValue();
    }

    /**
     * Stops the query stream as well as the running load; the stream is subscribed only in the
     * constructor, so this object does not resume it.
     */
    public final void cancelSearch() {
        so.c_2 subscription = this.querySubscription;
        if (subscription != null) {
            to.f_2.cancel(subscription);
        }
        jo.g_2 disposable = this.searchDisposable;
        if (disposable != null) {
            go.b_2.dispose(disposable);
        }
        disposeSearch();
    }

    /** Searches the titles for the query (the same as search). */
    public final void fetchResults(String query) {
        search(query);
    }

    /** Stops the query stream and the running search (the search is torn down). */
    public final void clear() {
        cancelSearch();
    }

    /**
     * Stops only the running load and clears the field, leaving the query stream alive; when the
     * field is null it does nothing.
     */
    public final void disposeSearch() {
        jo.g_2 disposable = this.searchDisposable;
        if (disposable != null) {
            go.b_2.dispose(disposable);
            this.searchDisposable = null;
        }
    }

    /**
     * Returns true only when the state was not Idle and needed clearing; the filter goes back to
     * the default either way.
     */
    public final boolean resetResults() {
        this.filter = NewspaperFilters.createDefault();
        if (!(this.searchResult.d() instanceof LoadState.LoadStateIdle)) {
            android.support.v4.media.b_2.i(this.searchResult);
            return true;
        }
        return false;
    }

    public final void search(String text) {
        Service service;
        // The filter's first service wins. With no services in the filter the app's active service
        // is used, and with neither the search returns without doing anything.
        if (!this.filter.services.isEmpty()) {
            service = this.filter.services.get(0);
        } else {
            service = AppContainer.getInstance().getServiceManager().getActiveService();
        }
        if (service == null) {
            return;
        }
        // Works on a clone so the current filter stays unchanged until the new one is complete.
        NewspaperFilter newFilter = this.filter.clone();
        newFilter.searchText = text;
        NewspaperFilter currentFilter = this.filter;
        // A Favorites search keeps every service of the current filter; any other category narrows
        // the new filter to the one chosen service.
        if (currentFilter.category == NewspaperFilter.Category.Favorites) {
            newFilter.setServices(currentFilter.services);
        } else {
            newFilter.setService(service);
        }
        this.filter = newFilter;
        disposeSearch();
        LoadState<PublicationsSearchResult> loadState = this.searchResult.d();
        LoadState.LoadStateLoading loadingState = null;
        // With no current state no Loading state is posted, and both consumers receive a null
        // loadingState.
        if (loadState != null) {
            loadingState = LoadState.toLoading(loadState, null, false, 3, null);
        }
        if (loadingState != null) {
            this.searchResult.k(loadingState);
        }
        // The repository loads newspapers for newFilter. DispatchCallback kind 5 maps them with
        // this view model and newFilter. The observer then hands the outcome to
        // SearchResultConsumer or SearchErrorConsumer, both of which hold loadingState.
        co.v_2 newspapersSingle = getSearcher().loadNewspapers(newFilter);
        DispatchCallback resultMapper = new DispatchCallback(this, newFilter, 5);
        co.v_2 resultSingle = new po.r<>(newspapersSingle, resultMapper).u(do_.a_2.a());
        SearchResultConsumer onSuccess = new SearchResultConsumer(this, loadingState, 14);
        SearchErrorConsumer onError = new SearchErrorConsumer(this, loadingState, 9);
        jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
        resultSingle.d(observer);
        // Kept so that the next search or cancelSearch can dispose it.
        this.searchDisposable = observer;
    }

    /** The typed query, held in searchQueryHolder. */
    public final SearchQueryHolder getState() {
        return this.searchQueryHolder;
    }

    /** The search results, under the name the query consumer uses. */
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> getResults() {
        return this.searchResult;
    }

    /** With recent searches on, an empty query shows the history instead of the default list. */
    public final boolean isHistoryMode() {
        return this.allowRecent;
    }

    public final void cancelPendingSearch() {
        disposeSearch();
    }

    /** Back to the default filter and an idle result, which the screen shows as its default list. */
    public final void loadDefaults() {
        resetResults();
    }

    /**
     * Hands the text to queries, the stream the constructor subscribed; search itself is not
     * called here.
     */
    public final void setQuery(String query) {
        this.queries.q(query);
    }
}
