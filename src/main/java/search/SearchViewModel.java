/*
 * Turns repository search results into SearchResult UI states and search events into repository
 * queries. The constructor maps the repository's searchResult through a function that rebuilds
 * each load's newspapers as hub publication items and then sets state according to the kind of
 * LoadState. onEvent sends SearchQuery text to the repository and answers ClearQuery with a
 * ShowLoading effect. SearchFragment sets filter and titlesOnly once; buildFilter derives the
 * repository filter from them. onCleared disposes the subscriptions and cancels the search.
 */
package search;

import androidx.lifecycle.j0_2;
import androidx.lifecycle.t_2;

import app.catalog2.ArticleSearchViewModel2;

import model.Category;
import model.Country;
import app.reader.newspaper.NewspaperFilters;
import app.reader.newspaper.IssueInfo;
import model.Language;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;

import app.settings.AppConfig;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.auth2.LoadState;

import mvi.BaseViewModel;
import mvi.UiEvent;
import mvi.UiState;

import pp.i_2;

import app.hub.SearchResultState;

public final class SearchViewModel extends BaseViewModel {
    /**
     * Holds the Rx subscriptions that SearchFragment adds; onCleared disposes them.
     */
    public eo.a_2 disposables;
    public final ArticleSearchViewModel2 repository;
    /**
     * Observing this runs the mapping set up in the constructor; each value is Unit.
     */
    public final t_2 results;
    public String queryText;
    /** A search is running; cleared when its result list arrives. */
    public boolean isLoading;
    /**
     * Null until the first bindViewModel, which uses null to tell that the model is not set up
     * yet.
     */
    public NewspaperFilter filter;
    /**
     * Null until set up; the item mapping treats null as false.
     */
    public Boolean titlesOnly;
    /** The url of the thumbnails of the current service (set once the service answered). */
    public String thumbnailUrl;
    public final AppConfig appConfiguration;

    @Override
    public final UiState initialState() {
        // Until the repository reports anything, the screen starts in Loading.
        return SearchResult.Loading.instance;
    }

    @Override
    public final void onEvent(UiEvent event) {
        SearchEvent searchEvent = (SearchEvent)event;
        // ClearQuery leaves the repository's query unchanged and only emits ShowLoading; any other
        // kind of event is ignored.
        if (i_2.a(searchEvent, SearchEvent.ClearQuery.instance)) {
            this.emitEffect(SearchEffect.ShowLoading.instance);
        } else if (searchEvent instanceof SearchEvent.SearchQuery) {
            repository.setQuery(((SearchEvent.SearchQuery)searchEvent).query);
        }
    }

    /** The filter the repository's searches run with (its service and query). */
    public final NewspaperFilter getParams() {
        return this.repository.filter;
    }

    public final NewspaperFilter buildFilter() {
        NewspaperFilter newspaperFilter;
        // With catalogOnly, a default filter is built and only the query and a books type are
        // copied from the stored filter; the type is copied when ds.p_2.m1 matches it against
        // books.
        if (this.appConfiguration.catalogSettings.catalogOnly) {
            newspaperFilter = NewspaperFilters.createDefault();
            NewspaperFilter cfilter = this.filter;
            boolean hasBooks = cfilter != null && cfilter.type != null &&
                    ds.p_2.m1(String.valueOf(cfilter.type), "books", false);


            if (hasBooks){
                newspaperFilter.type = "books";
            }

            cfilter = this.filter;
            newspaperFilter.query = cfilter != null ? cfilter.query : null;
        } else {
            // The stored filter object itself is returned, not a copy, so changes made by callers
            // also change filter.
            newspaperFilter = this.filter;
            if (newspaperFilter == null){
                newspaperFilter = NewspaperFilters.createDefault();
            }
        }
        return newspaperFilter;
    }

    /** The search text; setting it searches for it, as a SearchQuery event does. */
    public final String getQuery() {
        return getQueryText();
    }

    public final void setQuery(String query) {
        // Same path as a SearchQuery event: the repository receives the text.
        repository.setQuery(query);
    }

    public final String getQueryText() {
        // Reads the repository's filter rather than queryText, so repository.filter must already
        // be set, as the first bindViewModel does; a null query becomes an empty string.
        String query = this.repository.filter.query;
        if (query == null){
            query = "";
        }
        return query;
    }

    @Override
    public final void onCleared() {
        // Ends the Rx subscriptions from SearchFragment and stops any repository search still
        // running.
        this.disposables.d();
        this.repository.cancelSearch();
    }

    public SearchViewModel(ArticleSearchViewModel2 searchRepository, AppConfig appConfiguration) {
        super();
        this.repository = searchRepository;
        this.appConfiguration = appConfiguration;
        this.disposables = new eo.a_2();
        // Each search result update is turned into a UI state; the mapped value only signals the update
        this.results = (t_2) j0_2.a(searchRepository.searchResult, new androidx.arch.core.util.Function() {
            @Override
            public final Object apply(Object item) {
                LoadState loadState = (LoadState) item;
                // A load may carry no payload, and then the built result state is null.
                PublicationsSearchResult data = (PublicationsSearchResult)loadState.getData();
                SearchResultState result;
                if (data != null) {
                    NewspaperFilter filter = data.getFilter();
                    SearchViewModel presenter = SearchViewModel.this;
                    LoadState<List<IssueInfo>> loadState1 = data.getNewspapers();

                    List flows;
                    Iterable<IssueInfo> data1 = (List<IssueInfo>) loadState1.getData();
                    if (data1 != null) {
                        int capacity = dp.m_2.Z0(data1);
                        ArrayList destinationList = new ArrayList<>(capacity);

                        for (IssueInfo issue : data1) {
                            Boolean titlesOnlyLoca = presenter.titlesOnly;
                            // Both flags fed from forYou2 are true unless titlesOnly is true; for
                            // example titlesOnly null or false gives true, and titlesOnly true
                            // gives false.
                            boolean forYou2 = !(titlesOnlyLoca != null ? titlesOnlyLoca.booleanValue() : false);
                            HubItem.Newspaper hubItem = new HubItem.Newspaper(issue, false, forYou2, forYou2, false, 18, null);
                            destinationList.add(new HubItemView.Publication(hubItem));
                        }
                        flows = destinationList;
                    } else {
                        flows = dp.s_2.b;
                    }

                    List<Country> countries = data.getCountries();
                    List<Category> categories = data.getCategories();
                    List<Language> languages = data.getLanguages();
                    RegionsInfo regions = data.getRegions();
                    List<Category> customCategories = data.getCustomCategories();
                    result = new SearchResultState(filter, flows, countries, categories, languages, regions, customCategories, 384);
                } else {
                    result = null;
                }

                BaseViewModel presenter2 = SearchViewModel.this;
                // The branches below test the state returned by withData, which carries the built
                // result as its data.
                LoadState loadState1 = loadState.withData(result);
                // Failed maps to SearchResult.Failed; Error and Success both map to Provided with
                // the built state, which is null when the load had no data; Loading and Idle map
                // to their singletons; any other kind throws NoWhenBranchMatchedException.
                if (loadState1 instanceof LoadState.LoadStateFailed) {
                    LoadState.LoadStateFailed failed = (LoadState.LoadStateFailed) loadState1;
                    String error = failed.error;
                    boolean canTryAgain = failed.canTryAgain;
                    presenter2.state.setValue(new SearchResult.Failed(error, canTryAgain));
                } else if (loadState1 instanceof LoadState.LoadStateError || loadState1 instanceof LoadState.LoadStateSuccess) {
                    SearchResultState provided = (SearchResultState) loadState1.data;
                    presenter2.state.setValue(new SearchResult.Provided(provided));
                } else if (loadState1 instanceof LoadState.LoadStateLoading) {
                    presenter2.state.setValue(SearchResult.Loading.instance);
                } else {
                    if (!(loadState1 instanceof LoadState.LoadStateIdle)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    presenter2.state.setValue(SearchResult.Idle.instance);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
        this.queryText = "";
    }
}
