package app.hub;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;

import app.component2.AppContainer;
import app.books.BookDataSource;
import callbacks.SearchErrorCallback;
import callbacks.SearchSuccessCallback;
import app.catalog2.ArticleSearchViewModel2;
import catalog.ServiceCatalogLoader;
import common.Resource;
import app.auth2.ResourceManager;
import app.settings.AppConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import model.Newspaper;
import mvi.ViewState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Search screen state. search() chooses between a books search, a source-id load through the
 * paginator, and a plain text search.
 */
public final class SearchViewModel extends ViewModel implements FilterOptionsSource {
    public NewspaperFilter filter;
    public Boolean selectionMode;
    public Boolean expanded;
    public String title;
    public LiveData<Resource<SearchResultState>> searchResult;
    public String source;
    public final BookDataSource booksRepository;
    public final ResourceManager resourcesManager;
    public eo.a_2 disposables;
    public final boolean showBooksTab;
    /**
     * Lazy, so searcher.filter.title is read on first access and cached. Later title changes do
     * not show up here.
     */
    public final Lazy filterTitle;
    public String searchQuery;
    public final ServiceCatalogLoader paginator;
    public final ArticleSearchViewModel2 searcher;
    public final MutableLiveData<ViewState> uiState;
    public final androidx.lifecycle.v_2<FilterOptionsSource.State> stateLiveData;
    public final MutableLiveData<Resource<SearchResultState>> resultsLiveData;
    /**
     * A book query that waits for the list view to attach; run and cleared then.
     */
    public String pendingQuery;
    /**
     * Source-filter loads from the list view go through here, so repeated attaches load at most
     * once per half second.
     */
    public final QueryThrottle<Pair<Service, String>> throttle;
    /** The text of the last search. */
    public String lastQuery;
    /** Whether the list shows the paywall of titles the reader has no issues of. */
    public Boolean hasPaywall;
    /** Whether the list shows free titles only. */
    public Boolean isFreeOnly;
    /** The result source of a source-filter list (set by the screen); also the search result then. */
    private LiveData<app.auth2.LoadState<SearchResultState>> resultData;
    /** Loads the titles a source query names, for a list shown from the service's catalog. */
    public final catalog.ServiceCatalogLoader catalogLoader = new catalog.ServiceCatalogLoader(0, 3);
    /** Emits when the toolbar should bind again (the library's issues were read). */
    public final MutableLiveData<Object> toolbarUpdates = new MutableLiveData<>();
    /** The cids of the titles the reader has issues of in the library (read by prepareIssues). */
    public final java.util.Set<String> issueCids = java.util.Collections.synchronizedSet(new java.util.HashSet<String>());

    private final class InitializerClass extends Lambda implements Function0 {
        InitializerClass() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return searcher.filter.title;
        }
    }

    public SearchViewModel(BookDataSource booksRepository, ResourceManager resourcesManager, AppConfig appConfiguration) {
        super();
        this.booksRepository = booksRepository;
        this.resourcesManager = resourcesManager;
        disposables = new eo.a_2();
        showBooksTab = appConfiguration.catalog.booksEnabled;
        filterTitle = LazyKt.lazy(new InitializerClass());
        searchQuery = "";
        paginator = new ServiceCatalogLoader(0, 3);
        searcher = new ArticleSearchViewModel2(true, true, 14);
        uiState = new MutableLiveData<>();
        stateLiveData = new androidx.lifecycle.v_2<>();
        resultsLiveData = new MutableLiveData<>();
        throttle = new QueryThrottle<>(500, query -> paginator.load(query, null));
        disposables.c(throttle.subscription);
    }

    @Override
    public final void onCleared() {
        disposables.d();
        searcher.clear();
        paginator.clear();
        catalogLoader.clear();
    }

    /** The titles of a catalog search (a load state of issue infos), as publication items. */
    public final List<HubItemView> toHubItems(app.auth2.LoadState<List<app.reader.newspaper.IssueInfo>> state) {
        List<app.reader.newspaper.IssueInfo> issues = state != null ? state.getData() : null;
        List<Newspaper> newspapers = null;
        if (issues != null) {
            newspapers = new ArrayList<>(issues.size());
            for (app.reader.newspaper.IssueInfo issue : issues) {
                newspapers.add(new Newspaper(issue));
            }
        }
        return toHubItems(new app.auth2.LoadState.LoadStateSuccess<>(newspapers, false));
    }

    /**
     * Null data yields dp.s_2.b. A null selectionMode counts as false, so items are enabled unless
     * selection mode is on.
     */
    public final List<HubItemView> toHubItems(Resource<List<Newspaper>> resource) {
        Iterable iterable = resource.getData();
        List list;
        if (iterable != null) {
            ArrayList arrayList = new ArrayList<>(dp.m_2.Z0(iterable));
            list = arrayList;
            for (Newspaper newspaper : (Iterable<Newspaper>) iterable) {
                Boolean selectionMode = this.selectionMode;
                boolean selected = selectionMode != null ? selectionMode.booleanValue() : false;
                boolean enabled = !selected;
                arrayList.add(new HubItemView.Publication(new HubItem.Newspaper(newspaper, false, enabled, enabled, false, 18, null)));
            }
        } else {
            list = dp.s_2.b;
        }
        return list;
    }

    /**
     * Returns null when there is no current service, or when neither sourceIds nor sourceId is
     * set. A non-empty sourceIds list wins over sourceId.
     */
    public final Pair<Service, String> buildServiceQuery() {
        Service service = AppContainer.get().getServiceManager().getCurrentService();
        if (service == null) {
            return null;
        }
        NewspaperFilter filter = this.filter;
        boolean hasSourceIds = false;
        if (filter != null) {
            Collection collection = filter.sourceIds;
            if (collection != null && !collection.isEmpty()) {
                hasSourceIds = true;
            }
        }
        String query;
        if (!hasSourceIds) {
            NewspaperFilter filter1 = this.filter;
            if (filter1 == null || (query = filter1.sourceId) == null) {
                return null;
            }
        } else {
            NewspaperFilter filter1 = this.filter;
            List<String> list;
            if (filter1 != null && (list = filter1.sourceIds) != null) {
                query = dp.q_2.v1(list, ",", null, null, null, 62);
            } else {
                query = "";
            }
        }
        return new Pair<>(service, query);
    }

    /**
     * True only when a filter exists and its newspaperType is Book.
     */
    public final boolean isBookFilter() {
        NewspaperFilter newspaperFilter = this.filter;
        return (newspaperFilter != null ? newspaperFilter.newspaperType : null) == Newspaper.Type.Book;
    }

    /**
     * True when the filter has a sourceId or a non-empty sourceIds list. A null filter gives
     * false.
     */
    public final boolean hasActiveFilter() {
        NewspaperFilter newspaperFilter = this.filter;
        String sourceId = newspaperFilter != null ? newspaperFilter.sourceId : null;
        if (sourceId == null) {
            Collection list;
            if (newspaperFilter == null || (list = newspaperFilter.sourceIds) == null || list.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public final void runSearch(String query) {
        // Captured before Loading overwrites it, so the success callback receives the earlier
        // result.
        Resource<SearchResultState> previous = this.resultsLiveData.getValue();
        MutableLiveData<Resource<SearchResultState>> resultsLiveData = this.resultsLiveData;
        jo.g_2 observer = null;
        // Loading is posted before the filter check, so it is posted even when the filter is null.
        resultsLiveData.setValue(new Resource.Loading<>(null, 3));
        NewspaperFilter newspaperFilter = this.filter;
        if (newspaperFilter != null) {
            co.v_2 single = booksRepository.search(newspaperFilter, query, 20).F(yo.a_2.c).u(do_.a_2.a());
            SearchSuccessCallback onSuccess = new SearchSuccessCallback(query, previous, this, 3);
            SearchErrorCallback onError = new SearchErrorCallback(this, query, 5);
            observer = new jo.g_2<>(onSuccess, onError);
            single.d(observer);
        }
        // Only a subscription that was actually started is added to disposables.
        if (observer != null) {
            disposables.c(observer);
        }
    }

    /**
     * Book filters win over source filters, and both ignore query. When buildServiceQuery returns
     * null, nothing is loaded.
     */
    public final void search(String query) {
        this.lastQuery = query;
        if (isBookFilter()) {
            runSearch(null);
        } else if (hasActiveFilter()) {
            Pair<Service, String> serviceQuery = buildServiceQuery();
            if (serviceQuery != null) {
                paginator.load(serviceQuery, null);
            }
        } else {
            searcher.search(query);
        }
    }

    @Override
    public final androidx.lifecycle.v_2 getState() {
        return stateLiveData;
    }

    /** The filter options of the list; the screen sets them when the filter facets are known. */
    public final MutableLiveData<FilterOptionsSource.FilterData> filterData = new MutableLiveData<>();

    @Override
    public final LiveData<FilterOptionsSource.FilterData> getFilterData() {
        return filterData;
    }

    @Override
    public final MutableLiveData<ViewState> getUiState() {
        return uiState;
    }

    /** Takes the filter and runs the last search again with it. */
    public final void applyFilter(NewspaperFilter filter) {
        this.filter = filter;
        reload();
    }

    /** Runs the last search again. */
    public final void reload() {
        search(lastQuery != null ? lastQuery : searchQuery);
    }

    /** The results of the books search (runSearch). */
    public final MutableLiveData<Resource<SearchResultState>> getBookResults() {
        return resultsLiveData;
    }

    public final LiveData<app.auth2.LoadState<SearchResultState>> getResultData() {
        return resultData;
    }

    /** The result source of a source-filter list becomes the search result shown. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void setResultData(LiveData<app.auth2.LoadState<SearchResultState>> resultData) {
        this.resultData = resultData;
        this.searchResult = (LiveData) resultData;
    }

    /** Shows the titles a catalog load found, as the list's result. */
    @SuppressWarnings("unchecked")
    public final void publishResult(androidx.lifecycle.v_2 liveData, com.evsanor.pressreader.android.publications.model.PublicationsSearchResult result) {
        liveData.k(new SearchResultMapper(this).apply(new app.auth2.LoadState.LoadStateError<>(result, false)));
    }

    /** Reads which titles the reader has issues of (run off the main thread). */
    public final void prepareIssues() {
        java.util.HashSet<String> cids = new java.util.HashSet<>();
        for (app.download.Edition edition : AppContainer.getInstance().getLibrary().getEditions()) {
            if (edition.getCid() != null) {
                cids.add(edition.getCid());
            }
        }
        issueCids.clear();
        issueCids.addAll(cids);
    }

    /** The library's issues were read: the toolbar binds again. */
    public final void onIssuesPrepared() {
        toolbarUpdates.setValue(Boolean.TRUE);
    }

    /**
     * Null until setSearchResult is called.
     */
    public final LiveData<Resource<SearchResultState>> getSearchResult() {
        return searchResult;
    }

    public final void setSearchResult(LiveData<Resource<SearchResultState>> searchResult) {
        this.searchResult = searchResult;
    }
}
