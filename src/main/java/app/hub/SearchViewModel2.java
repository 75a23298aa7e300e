/*
 * Holds the state of a search screen. It starts article, suggestion, book and interest-section
 * searches through the repositories passed in, and turns their load states into the loading,
 * failure or success values the screen reads. Each asynchronous request's observer joins one of
 * three local subscription groups or one of the repository's groups, and onCleared calls d on all
 * of them. setSearchQuery stores the query on the repository, and toLoadingResult and
 * combineResults later read it for their nothing-found message. buildPublicationsResult,
 * buildFilterItems and combineResults each derive one combined state from several sources read at
 * the moment of the call.
 */
package app.hub;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.t_2;
import androidx.lifecycle.v_2;

import app.adapters.SearchPagerAdapter;
import app.auth2.LoadState;
import app.auth2.ResourceManager;
import app.books.BookDataSource;
import app.books.DispatchCallback;
import app.books.InterestsManager;
import app.bundles.BundleConsumer;
import app.callbacks.SectionsConsumer;
import app.catalog2.ArticleSearchViewModel;
import app.catalog2.ArticleSearchViewModel2;
import app.catalog2.RepositoryErrorConsumer;
import app.catalog2.SearchViewModel;
import app.catalog2.ResultConsumer;
import app.handlers.DispatchConsumer;
import app.handlers.SearchResultConsumer;
import app.component2.AppContainer;
import app.feed.SectionKey;
import app.searchquery.SearchRequest;
import app.reader.newspaper.NewspaperFilters;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.SearchListItem;
import search.SearchArticleParams;
import app.search.Suggestion;
import app.sections.HomeSection;
import app.settings.AppConfig;
import app.suggestions.SuggestionsService;
import util.Density;
import app.util.LoadStates;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class SearchViewModel2 extends ViewModel {
    public LiveData<LoadState<Boolean>> searchLoadingState;
    public LiveData<LoadState<Boolean>> pagingLoadingState;
    /**
     * The startSearch argument that typed queries go to setSearchQuery with; while it is null
     * (not yet known to the screen) typed text does not reach the cache search.
     */
    public Boolean loadingFlag;
    /**
     * Null until setInterestsRepository supplies it; while it is null, searchBookSections and
     * loadMoreSections return without doing anything, and sectionsResult is left as it was.
     */
    public InterestsManager booksPager;
    /**
     * searchBooks sets this back to null at the start of every call, whatever the text.
     */
    public String currentQuery;
    public final ArticleSearchViewModel searchRepository;
    public final BookDataSource booksRepository;
    public final ResourceManager resourcesManager;
    /**
     * Read once from booksRepository at construction; resetSearch clears the books search only
     * when it is true, and getBooksEnabled reports it.
     */
    public final boolean booksAvailable;
    public final v_2<SearchPagerAdapter.SearchSection> navigationEvents = new v_2<>();
    public final v_2<SearchPagerAdapter.SearchSection> dialogEvents = new v_2<>();
    public t_2<Boolean> loadingVisible = new t_2<>();
    public v_2<LoadState<List<SearchListItem>>> filterItems = new v_2<>();
    public v_2<LoadState<List<Suggestion>>> suggestions = new v_2<>();
    /**
     * Count passed to the suggestions load in loadSuggestions.
     */
    public final int pageSize = 10;

    /**
     * In this class only updateCombinedSuggestions sets it, each time with a freshly built
     * buildFilterItems result.
     */
    public final t_2<LoadState<List<SearchListItem>>> filterItemsLive = new t_2<>();

    public final boolean canLoadMore = true;
    public final v_2<Boolean> emptyVisible = new v_2<>();
    public final v_2<LoadState<List<HomeSection>>> sectionsResult = new v_2<>();
    /** The interests (topics) found for the query by the interest repository. */
    public final v_2<LoadState<List>> interests = new v_2<>();
    public final v_2<LoadState<List<Book>>> booksResult = new v_2<>();
    public String searchTerm = "";
    public final v_2<SearchPagerAdapter.SearchSection> selectedSection = new v_2<>();
    public final v_2<String> searchError = new v_2<>();
    public final v_2<Book> selectedBook = new v_2<>();

    public LiveData<LoadState<Object>> articlesResult = new v_2<>();
    public LiveData<LoadState<Object>> publicationsResult = new v_2<>();
    /**
     * What the article, publication (newspapers) and book sections show, worked out by the hub
     * state observers from both results: loading, a failure message (e.g. nothing found for the
     * query) or success.
     */
    public final v_2<LoadState<Object>> articlesState = new v_2<>();
    public final v_2<LoadState<Object>> newspapersState = new v_2<>();
    public androidx.lifecycle.MutableLiveData<LoadState<Object>> booksState = new v_2<>();
    /** The query the books were last searched for, and the cursor of their next page (null when all are loaded). */
    public String query;
    public String nextPage;
    /**
     * Scratch list that buildPublicationsResult clears and refills on each settled merge; it holds
     * the publications result's newspapers and serves as the set that catalog newspapers are
     * checked against.
     */
    public final ArrayList newspaperResults = new ArrayList<>();

    public final t_2<Boolean> noResultsVisible = new t_2<>();
    public final v_2<Boolean> articlesVisible = new v_2<>();
    public final v_2<Boolean> booksVisible = new v_2<>();
    public final t_2<LoadState<Boolean>> articlesLoading = new t_2<>();
    public final t_2<LoadState<Boolean>> publicationsLoading = new t_2<>();
    public final t_2<LoadState<Boolean>> booksLoading = new t_2<>();

    /**
     * Page size of every books request made by searchBooks.
     */
    public final int booksPageSize = 20;
    /**
     * Copied from the repository's pageSize once, at construction.
     */
    public final int articlesPageSize;
    /**
     * The dpi given to every SearchArticleParams that startArticlesSearch builds; the constructor
     * fixes it at 72.
     */
    public final int defaultDpi;
    public String articlesQuery;
    /**
     * A query waiting for flushPendingArticleSearch; the empty string means nothing is pending,
     * and resetSearch empties it.
     */
    public String pendingArticleQuery;
    /**
     * subscriptions is cleared only in onCleared; booksSubscriptions holds the interest-section
     * requests and querySubscriptions the books request, so searchBookSections and searchBooks
     * each call d on their own group only.
     */
    public final eo.a_2 subscriptions;
    public final eo.a_2 booksSubscriptions;
    public final eo.a_2 querySubscriptions;
    /**
     * Taken from the interest-search feature flag; it decides whether resetSearch restarts the
     * section search and what isInterestEligible returns.
     */
    public final boolean showBooksSection;
    /**
     * The inverse of the build's articlesEnabled flag; getExtendedSections and
     * getUseCombinedSuggestions both return its negation.
     */
    public final boolean hideArticles;
    /**
     * Insertion-ordered map that resetSearch empties.
     */
    public final LinkedHashMap selectedFilters;

    /**
     * Reads the repository page size, the books availability and both build and feature switches
     * once; the fields are final, so these values stay fixed for the life of the view model.
     */
    public SearchViewModel2(ArticleSearchViewModel searchRepository, BookDataSource booksRepository, AppConfig appConfiguration, ResourceManager resourcesManager) {
        super();
        this.searchRepository = searchRepository;
        this.booksRepository = booksRepository;
        this.resourcesManager = resourcesManager;
        this.booksAvailable = booksRepository.isAvailable();
        this.articlesPageSize = searchRepository.pageSize;
        this.defaultDpi = 72;
        this.articlesQuery = "";
        this.pendingArticleQuery = "";
        this.subscriptions = new eo.a_2();
        this.booksSubscriptions = new eo.a_2();
        this.querySubscriptions = new eo.a_2();
        this.showBooksSection = appConfiguration.featureFlags.isInterestSearchEnabled;
        this.hideArticles = !appConfiguration.oemBuildParams.articlesEnabled;
        this.selectedFilters = new LinkedHashMap<>();
    }

    @Override
    public final void onCleared() {
        ArticleSearchViewModel repository = this.searchRepository;
        repository.suggestionSubscriptions.d();
        SearchViewModel cache = repository.resultCache;
        so.c_2 job = cache.job;
        // job is null when no cache search is in progress; after cancelling, the field is nulled
        // so the cache no longer refers to the cancelled job.
        if (job != null) {
            to.f_2.cancel(job);
            cache.job = null;
        }
        cache.reset();
        repository.pagingStatus.clear();
        repository.subscriptions.d();
        repository.publicationsState = new LoadState.LoadStateIdle<>();
        repository.suggestionsState = new LoadState.LoadStateIdle<>();
        this.subscriptions.d();
        this.booksSubscriptions.d();
        this.querySubscriptions.d();
    }

    /**
     * Returns every search to the empty query. Passing false to setSearchQuery skips the
     * Downloaded paging search, books and sections restart only when their switches are on, and
     * the pending article query is emptied before the empty article search, so a later
     * flushPendingArticleSearch cannot run the old text.
     */
    public final void resetSearch() {
        this.setSearchQuery("", false);
        if (this.showBooksSection) {
            this.searchBookSections("");
        }
        if (this.booksAvailable) {
            this.searchBooks("");
        }
        this.pendingArticleQuery = "";
        this.startArticlesSearch(new SearchRequest("", "Articles"));
        ArticleSearchViewModel repository = this.searchRepository;
        // The cache and article outputs are handled after the empty searches have been started,
        // and the selected filters are emptied last.
        repository.resultCache.clear();
        android.support.v4.media.b_2.i(repository.articlesResource);
        android.support.v4.media.b_2.i(repository.articleSuggestions);
        this.selectedFilters.clear();
    }

    /**
     * && binds tighter than ||, so this is true for null, for idle, or for a loading state with no
     * data; a loading state that still carries earlier data counts as having content.
     */
    public final boolean isLoadingOrEmpty(LoadState<?> state) {
        return state == null || state instanceof LoadState.LoadStateIdle || LoadStates.isLoading(state) && state.getData() == null;
    }

    /**
     * Maps a list state to a Boolean state the screen can show. Idle and data-less loading become
     * plain loading; loading that still holds data counts as success, so earlier items stay
     * visible while a page loads; a failure keeps its message; a success with items is success.
     * For example, a success holding [] becomes a non-retryable failure carrying the nothing-found
     * text.
     */
    public final <T> LoadState<Boolean> toLoadingResult(LoadState<List<T>> state) {
        LoadState loadingResult;
        if (state instanceof LoadState.LoadStateIdle) {
            loadingResult = new LoadState.LoadStateLoading<>(null, 3);
        } else if (state instanceof LoadState.LoadStateLoading) {
            loadingResult = ((LoadState.LoadStateLoading) state).data == null
                    ? new LoadState.LoadStateLoading<>(null, 3)
                    : new LoadState.LoadStateSuccess<>(Boolean.TRUE, false);
        } else if (state instanceof LoadState.LoadStateFailure) {
            loadingResult = new LoadState.LoadStateFailure<>(((LoadState.LoadStateFailure) state).message, false, null, false, 28);
        } else if (state instanceof LoadState.LoadStateSuccess) {
            if (((List) ((LoadState.LoadStateSuccess) state).data).isEmpty()) {
                // The text is filled with the repository's current query, which is whatever
                // setSearchQuery stored last and may differ from the query that produced this
                // state.
                String str = this.resourcesManager.getString(com.pacificmagazines.newidea.R.string.error_searching);
                String message = androidx.fragment.app.h0_2.f(new Object[]{this.searchRepository.query}, 1, str, "format(format, *args)");
                loadingResult = new LoadState.LoadStateFailure<>(message, false, null, false, 28);
            } else {
                loadingResult = new LoadState.LoadStateSuccess<>(Boolean.TRUE, false);
            }
        } else {
            // Any other LoadState subtype is treated as success.
            loadingResult = new LoadState.LoadStateSuccess<>(Boolean.TRUE, false);
        }
        return loadingResult;
    }

    /**
     * Marks suggestions as loading, then asks the suggestion service for pageSize (10) suggestions
     * from the repository's suggestion source. The callback below decides the new value, and the
     * observer joins the repository's suggestionSubscriptions, which onCleared calls d on.
     */
    public final void loadSuggestions() {
        v_2<LoadState<List<Suggestion>>> suggestions = this.suggestions;
        // The state held is turned into its loading form before the request starts, so the screen
        // shows loading as soon as this is called.
        suggestions.k(LoadStates.toLoading(suggestions.d()));
        ArticleSearchViewModel repository = this.searchRepository;
        int count = this.pageSize;
        // Data wins over the state's type: any state that carries a list becomes success, even one
        // that is still loading. Only a data-less state reaches the loading or failure branch, and
        // a data-less state of any other type leaves suggestions unchanged.
        final class SuggestionsCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            @Override
            public final Object invoke(Object result) {
                LoadState<List<Suggestion>> state = (LoadState<List<Suggestion>>) result;
                SearchViewModel2 viewModel = SearchViewModel2.this;
                List<Suggestion> list = state.getData();
                kotlin.Unit handled;
                if (list != null) {
                    viewModel.suggestions.k(new LoadState.LoadStateSuccess<>(list, false));
                    handled = kotlin.Unit.INSTANCE;
                } else {
                    handled = null;
                }
                if (handled == null) {
                    if (state instanceof LoadState.LoadStateLoading) {
                        v_2<LoadState<List<Suggestion>>> current = viewModel.suggestions;
                        current.k(LoadStates.toLoading(current.d()));
                    } else if (state instanceof LoadState.LoadStateFailure) {
                        // The failure's own message is dropped; the screen gets an empty message,
                        // with the retry flag set to true.
                        viewModel.suggestions.k(new LoadState.LoadStateFailure<>("", true, null, false, 28));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }

            SuggestionsCallback() {
                super(1);
            }
        }
        SuggestionsCallback callback = new SuggestionsCallback();
        // The repository's own suggestionsState is switched to loading before subscribing, so code
        // reading it during the request sees loading rather than an older result.
        repository.suggestionsState = LoadState.copyAsLoading(repository.suggestionsState, null, false, 3, null);
        eo.a_2 disposables = repository.suggestionSubscriptions;
        co.v_2 single = SuggestionsService.load("", repository.suggestionSource, count).y().x(dp.s_2.b).u(do_.a_2.a());
        // ResultConsumer is given both the repository and the callback above;
        // RepositoryErrorConsumer handles the error path, with the repository only.
        ResultConsumer onSuccess = new ResultConsumer(repository, callback, 15);
        RepositoryErrorConsumer onError = new RepositoryErrorConsumer(repository, 0);
        jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
        single.d(observer);
        disposables.c(observer);
    }

    public final void loadMoreSections() {
        // Nothing happens while a page is already loading, so repeated scroll triggers cannot
        // start overlapping page requests.
        if (!(this.sectionsResult.d() instanceof LoadState.LoadStateLoading)) {
            InterestsManager pager = this.booksPager;
            if (pager != null) {
                LoadState<List<HomeSection>> state = this.sectionsResult.d();
                // The items shown before this page are captured now, before the state changes, and
                // DispatchCallback receives them together with the pager.
                List current = state != null ? state.getData() : null;
                v_2<LoadState<List<HomeSection>>> sections = this.sectionsResult;
                LoadState<List<HomeSection>> previous = sections.d();
                // The previous state is copied into a loading one, by the same call loadArticles
                // uses for its next page; when there is no previous state, null is set.
                sections.k(previous != null ? LoadState.copyAsLoading(previous, null, true, 1, null) : null);
                eo.a_2 disposables = this.booksSubscriptions;
                // Unlike searchBookSections, the pager's items, page and query are not reset here,
                // so loadNext follows on from the pager's present state.
                co.v_2 single = pager.loadNext().F(yo.a_2.c).u(do_.a_2.a()).y();
                DispatchCallback onSuccess = new DispatchCallback(current, pager, this, 4);
                SearchErrorConsumer onError = new SearchErrorConsumer(this, 1);
                jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
                single.d(observer);
                disposables.c(observer);
            }
        }
    }

    /**
     * Merges the publications search and the catalog search into one state. If both failed, the
     * publications failure is returned unchanged. If either one is still neither success nor
     * failure, the result is loading when either has started and idle when both are null or idle.
     * Otherwise both are settled, at least one succeeded, and the merge below runs.
     */
    public final LoadState<PublicationsSearchResult> buildPublicationsResult() {
        LoadState state = this.searchRepository.publicationsResource.d();
        LoadState catalog = (LoadState) this.searchRepository.catalogResource.d();
        if (!(state != null && LoadStates.isFailure(state)) || !(catalog != null && LoadStates.isFailure(catalog))) {
            boolean stateSucceeded = state != null && LoadStates.isSuccess(state);
            // This branch is taken when at least one of the two has not settled; a null state
            // counts as unsettled.
            if (!stateSucceeded && !(state != null && LoadStates.isFailure(state))
                    || !(catalog != null && LoadStates.isSuccess(catalog)) && !(catalog != null && LoadStates.isFailure(catalog))) {
                if (state != null && !(state instanceof LoadState.LoadStateIdle) || catalog != null && !(catalog instanceof LoadState.LoadStateIdle)) {
                    state = new LoadState.LoadStateLoading<>(null, 3);
                } else {
                    state = new LoadState.LoadStateIdle<>();
                }
            } else {
                // Both results are settled: the first result's newspapers come first, followed by the others not already listed.
                this.newspaperResults.clear();
                // Here state and catalog are both non-null, because the settled branch requires
                // each to be a success or a failure; a failed state may still carry no data, which
                // the null checks cover.
                PublicationsSearchResult result = (PublicationsSearchResult) state.getData();
                if (result != null) {
                    LoadState<List<IssueInfo>> newspapers = result.getNewspapers();
                    if (newspapers != null) {
                        List<IssueInfo> items = newspapers.getData();
                        if (items != null) {
                            this.newspaperResults.addAll(items);
                        }
                    }
                }
                PublicationsSearchResult catalogResult = (PublicationsSearchResult) catalog.getData();
                LoadState<List<IssueInfo>> catalogNewspapers;
                Iterable catalogItems;
                if (catalogResult == null || (catalogNewspapers = catalogResult.getNewspapers()) == null
                        || (catalogItems = catalogNewspapers.getData()) == null) {
                    catalogItems = dp.s_2.b;
                }
                // Only catalog items equal to a publications newspaper are dropped; repeats within
                // either list are kept. For example, publications [A, B] and catalog [B, C] leave
                // remaining [C], and inserting [A, B] at the front gives [A, B, C].
                ArrayList remaining = new ArrayList<>();
                for (Object item : catalogItems) {
                    if (!this.newspaperResults.contains(item)) {
                        remaining.add(item);
                    }
                }
                List merged = dp.q_2.O1(remaining);
                ((ArrayList) merged).addAll(0, this.newspaperResults);
                // Filter, countries, categories, languages, regions and custom categories all come
                // from the catalog result, and the publications result adds only newspapers;
                // without a catalog filter, NewspaperFilters.defaultFilter() is used.
                PublicationsSearchResult filterSource = (PublicationsSearchResult) catalog.getData();
                NewspaperFilter filter;
                if (filterSource == null || (filter = filterSource.getFilter()) == null) {
                    filter = NewspaperFilters.defaultFilter();
                }
                LoadState.LoadStateSuccess mergedNewspapers = new LoadState.LoadStateSuccess<>(merged, false);
                PublicationsSearchResult countriesSource = (PublicationsSearchResult) catalog.getData();
                List countries;
                if (countriesSource == null || (countries = countriesSource.getCountries()) == null) {
                    countries = dp.s_2.b;
                }
                PublicationsSearchResult categoriesSource = (PublicationsSearchResult) catalog.getData();
                List categories;
                if (categoriesSource == null || (categories = categoriesSource.getCategories()) == null) {
                    categories = dp.s_2.b;
                }
                PublicationsSearchResult languagesSource = (PublicationsSearchResult) catalog.getData();
                List languages;
                if (languagesSource == null || (languages = languagesSource.getLanguages()) == null) {
                    languages = dp.s_2.b;
                }
                PublicationsSearchResult regionsSource = (PublicationsSearchResult) catalog.getData();
                RegionsInfo regions = regionsSource != null ? regionsSource.getRegions() : null;
                PublicationsSearchResult customCategoriesSource = (PublicationsSearchResult) catalog.getData();
                List customCategories = customCategoriesSource != null ? customCategoriesSource.getCustomCategories() : null;
                PublicationsSearchResult combined = new PublicationsSearchResult(filter, mergedNewspapers, countries, categories,
                        languages, regions, customCategories);
                // The paging flag of the merged success is taken from the catalog state alone.
                boolean paging = catalog.paging;
                state = new LoadState.LoadStateSuccess<>(combined, paging);
            }
        }
        return state;
    }

    /**
     * Builds the dropdown rows. A list is built only when the publication suggestions succeeded;
     * their failure is passed on with its message and retry flag; any other state, including null,
     * idle and loading, yields loading. Article suggestions that are not a success are left out
     * without affecting the result.
     */
    public final LoadState<List<SearchListItem>> buildFilterItems() {
        LoadState<List<Suggestion>> state = this.suggestions.d();
        LoadState<List<SuggestionsService.SearchSuggestion>> articles = this.searchRepository.articleSuggestions.d();
        LoadState result;
        if (state instanceof LoadState.LoadStateSuccess) {
            boolean hasArticles = articles instanceof LoadState.LoadStateSuccess;
            boolean hasArticleSuggestions = hasArticles && !((Collection) ((LoadState.LoadStateSuccess) articles).data).isEmpty();
            int limit;
            // limit is 8 on tablets and 4 otherwise. It is applied to article suggestions every
            // time, but to publication suggestions only when article suggestions exist.
            if (Density.isTablet()) {
                limit = 8;
            } else {
                limit = 4;
            }
            ArrayList items = new ArrayList<>();
            LoadState.LoadStateSuccess success = (LoadState.LoadStateSuccess) state;
            // Each header is added only in front of a non-empty group. So with no publication
            // suggestions but some article ones, only the articles header and its rows appear, and
            // with both empty the result is an empty list that still counts as success.
            if (!((Collection) success.data).isEmpty()) {
                items.add(SearchListItem.PublicationsHeader.INSTANCE);
                // With article suggestions present, publication suggestions are cut to the limit.
                if (hasArticleSuggestions) {
                    Iterable limited = dp.q_2.K1((Iterable) success.data, limit);
                    int size = dp.m_2.Z0(limited);
                    ArrayList suggestionItems = new ArrayList<>(size);
                    for (Suggestion suggestion : (Iterable<Suggestion>) limited) {
                        String value = suggestion.value;
                        suggestionItems.add(new SearchListItem.SuggestionItem(value));
                    }
                    items.addAll(suggestionItems);
                } else {
                    Iterable all = (Iterable) success.data;
                    int size = dp.m_2.Z0(all);
                    ArrayList suggestionItems = new ArrayList<>(size);
                    for (Suggestion suggestion : (Iterable<Suggestion>) all) {
                        String value = suggestion.value;
                        suggestionItems.add(new SearchListItem.SuggestionItem(value));
                    }
                    items.addAll(suggestionItems);
                }
            }
            if (hasArticles) {
                LoadState.LoadStateSuccess articlesSuccess = (LoadState.LoadStateSuccess) articles;
                if (!((Collection) articlesSuccess.data).isEmpty()) {
                    items.add(SearchListItem.ArticlesHeader.INSTANCE);
                    Iterable limited = dp.q_2.K1((Iterable) articlesSuccess.data, limit);
                    int size = dp.m_2.Z0(limited);
                    ArrayList articleItems = new ArrayList<>(size);
                    for (SuggestionsService.SearchSuggestion suggestion : (Iterable<SuggestionsService.SearchSuggestion>) limited) {
                        String value = suggestion.value;
                        articleItems.add(new SearchListItem.ArticleSuggestionItem(value));
                    }
                    items.addAll(articleItems);
                }
            }
            result = new LoadState.LoadStateSuccess<>(items, false);
        } else if (state instanceof LoadState.LoadStateFailure) {
            // The failure's message and retry flag are kept, so the screen can offer the same
            // retry it would have had for the suggestions themselves.
            LoadState.LoadStateFailure failure = (LoadState.LoadStateFailure) state;
            String message = failure.message;
            boolean retryable = failure.retryable;
            result = new LoadState.LoadStateFailure<>(message, retryable, null, false, 28);
        } else {
            result = new LoadState.LoadStateLoading<>(null, 3);
        }
        return result;
    }

    public final void openSection(HomeSection section) {
        // The section's id and title go into a SectionKey with 0.0 as its third argument, and the
        // result is set on openedSection for the screen to navigate to.
        this.openedSection.k(new HomeFeedSection(new SectionKey(section.id, section.title, 0.0)));
    }

    /**
     * The params are stored on the repository before the search starts, because retry and
     * loadArticles read repository.searchArticleParams to repeat or page this same search.
     */
    public final void startArticlesSearch(SearchRequest args) {
        SearchArticleParams params = new SearchArticleParams(args, this.defaultDpi);
        ArticleSearchViewModel repository = this.searchRepository;
        repository.searchArticleParams = params;
        repository.articlesSearch.start(params);
    }

    /** Runs the article search in effect again (after a failure); nothing before the first search. */
    public final void retry() {
        SearchArticleParams params = this.searchRepository.searchArticleParams;
        if (params != null) {
            this.searchRepository.articlesSearch.start(params);
        }
    }

    /**
     * Runs the held query once and then empties it, so a second call does nothing until a new
     * query is held; an empty pending query is ignored.
     */
    public final void flushPendingArticleSearch() {
        if (this.pendingArticleQuery.length() > 0) {
            startArticlesSearch(new SearchRequest(this.pendingArticleQuery, "Articles"));
            this.pendingArticleQuery = "";
        }

    }

    /**
     * d is called on querySubscriptions before anything else, and this call's observer then joins
     * that same group. Empty text resets searchTerm and the books output instead of searching.
     * Otherwise books shows loading, and a request is made with booksPageSize (20) and a null
     * third argument.
     */
    public final void searchBooks(String text) {
        this.querySubscriptions.d();
        this.currentQuery = null;
        if (text.length() == 0) {
            this.searchTerm = "";
            android.support.v4.media.b_2.i(this.booksResult);
        } else {
            this.booksResult.k(new LoadState.LoadStateLoading<>(null, 3));
            eo.a_2 disposables = this.querySubscriptions;
            co.v_2<BookPagedResult> request = this.booksRepository.search(text, this.booksPageSize, null);
            co.v_2 single = request.i().F(yo.a_2.c).u(do_.a_2.a()).y();
            // The success handler is given this view model and the searched text; the error
            // handler is given only this view model.
            com.braze.ui.inappmessage.f_2 onSuccess = new com.braze.ui.inappmessage.f_2(this, text, 15);
            BundleConsumer onError = new BundleConsumer(this, 29);
            jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
            single.d(observer);
            disposables.c(observer);
        }
    }

    /**
     * Restarts the interest-section search: d on booksSubscriptions, sections shown as loading,
     * then the pager is emptied, set to page 0 and given the new text before loadNext.
     * loadMoreSections later continues from that pager state.
     */
    public final void searchBookSections(String text) {
        InterestsManager pager = this.booksPager;
        if (pager != null) {
            this.booksSubscriptions.d();
            this.sectionsResult.k(new LoadState.LoadStateLoading<>(null, 3));
            eo.a_2 disposables = this.booksSubscriptions;
            // These resets must happen before loadNext is called; without them, the request would
            // carry on from the previous query's page and keep its items.
            pager.items.clear();
            pager.page = 0;
            pager.query = text;
            co.v_2<List<HomeSection>> request = pager.loadNext();
            co.v_2 single = request.i().F(yo.a_2.c).u(do_.a_2.a()).y();
            SectionsConsumer onSuccess = new SectionsConsumer(this, pager, 13);
            SearchErrorConsumer onError = new SearchErrorConsumer(this, 0);
            jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
            single.d(observer);
            disposables.c(observer);
        }
    }

    /**
     * Requests the next page only when no article load is running and the current result already
     * holds items, so an empty or missing result never triggers paging. The page index, sort order
     * and params come from the repository, so startArticlesSearch must have stored params
     * beforehand.
     */
    public final void loadArticles() {
        ArticleSearchViewModel repository = this.searchRepository;
        if (!(repository.articlesResource.d() instanceof LoadState.LoadStateLoading)) {
            LoadState<ArticlesSearchResult> state = repository.articlesResource.d();
            ArticlesSearchResult result;
            Collection items;
            if (state != null && (result = state.getData()) != null) {
                items = result.getItems();
            } else {
                items = null;
            }
            if (items != null && !items.isEmpty()) {
                LoadState<ArticlesSearchResult> previous = repository.articlesResource.d();
                LoadState.LoadStateLoading loading;
                if (previous != null) {
                    // The loading copy keeps the previous data, and this same loading value, along
                    // with the items shown so far, is given to both the success and the error
                    // consumer.
                    loading = LoadState.copyAsLoading(previous, null, true, 1, null);
                } else {
                    loading = null;
                }
                if (loading != null) {
                    repository.articlesResource.k(loading);
                }
                eo.a_2 disposables = repository.subscriptions;
                SearchArticleParams params = repository.searchArticleParams;
                disposables.c(repository.searchArticles(params.args, params.dpi, repository.pageIndex, repository.sortOrder)
                        .D(new SearchResultConsumer(repository, loading, items, 2), new DispatchConsumer(repository, loading, 3)));
            }
        }
    }

    /**
     * Stores the query on the repository (toLoadingResult and combineResults read it for the
     * nothing-found text), sets it on searchQuery, and always reruns the cache search with the
     * cache's last params. With startSearch true, it first sets a paging filter of type
     * Downloaded, sorted by Title and titled with the downloaded string, then runs the paging
     * search.
     */
    public final void setSearchQuery(String query, boolean startSearch) {
        ArticleSearchViewModel repository = this.searchRepository;
        repository.query = query;
        this.searchQuery.l(query);
        if (startSearch) {
            ArticleSearchViewModel2 pagingStatus = repository.pagingStatus;
            NewspaperFilter.Type type = NewspaperFilter.Type.Downloaded;
            String title = AppContainer.getInstance().context.getString(com.pacificmagazines.newidea.R.string.downloaded);
            NewspaperFilter.Sort sort = NewspaperFilter.Sort.Title;
            NewspaperFilter filter = new NewspaperFilter(type, title, sort, null, null, false, false, null, null, -8);
            pagingStatus.filter = filter;
            repository.pagingStatus.search(query);
        }
        // The cache search runs whether startSearch is true or false, so typed text always reaches
        // the cache.
        SearchViewModel cache = repository.resultCache;
        cache.search(query, cache.lastParams);
    }

    /**
     * Handles a state the same way the suggestions callback does, but for filterItems. Data of any
     * kind becomes success. Without data, loading keeps the loading form of what filterItems
     * holds, a failure becomes an empty-message retryable failure, and any other state leaves
     * filterItems unchanged.
     */
    public final void handleFilterItems(LoadState<List<SearchListItem>> state) {
        List<SearchListItem> items = state.getData();
        kotlin.Unit handled;
        if (items != null) {
            this.filterItems.k(new LoadState.LoadStateSuccess<>(items, false));
            handled = kotlin.Unit.INSTANCE;
        } else {
            handled = null;
        }

        if (handled == null) {
            if (state instanceof LoadState.LoadStateLoading) {
                v_2<LoadState<List<SearchListItem>>> current = this.filterItems;
                current.k(LoadStates.toLoading(current.d()));
            } else if (state instanceof LoadState.LoadStateFailure) {
                this.filterItems.k(new LoadState.LoadStateFailure<>("", true, null, false, 28));
            }
        }

    }

    // ---- What the search results screen (SearchResultsFragment) wires up on its first bind and
    // observes; each name is mapped onto the state this view model already holds. ----

    /** The section opened from the interests results (a home feed section of the interest). */
    public final v_2<HomeFeedSection> openedSection = new v_2<>();
    /** The query typed last (posted by setSearchQuery). */
    public final v_2<String> searchQuery = new v_2<>();
    /** The publications and articles results the screen follows (set on its first bind): the ones its pages show. */
    public LiveData getPublications() {
        return publicationsResult;
    }

    public void setPublications(LiveData publications) {
        publicationsResult = publications;
    }

    public LiveData getArticles() {
        return articlesResult;
    }

    public void setArticles(LiveData articles) {
        articlesResult = articles;
    }
    /** Loading, a failure or success of the publications and articles results together. */
    public final t_2<LoadState<Boolean>> resultsState = new t_2<>();
    /** Whether the publications or the articles results hold any item. */
    public final t_2<Boolean> hasResults = new t_2<>();
    /** Loading, a failure or success of all four results (publications, articles, interests, books). */
    public final t_2<LoadState<Boolean>> allResultsState = new t_2<>();
    /** The interests result as a loading result (see toLoadingResult). */
    public LiveData<LoadState<Boolean>> interestsState;
    /** The query and section of the results shown, posted once the publications result settles. */
    public final t_2<kotlin.Pair<String, SearchPagerAdapter.SearchSection>> searchState = new t_2<>();
    /** Whether the suggestions list is open (the search box has the focus). */
    public final v_2<Boolean> suggestionsVisibility = new v_2<>();

    /** Whether the screen was opened from the downloaded list: the startSearch flag (loadingFlag). */
    public final Boolean getOpenedFromDownloaded() {
        return this.loadingFlag;
    }

    public final void setOpenedFromDownloaded(Boolean openedFromDownloaded) {
        this.loadingFlag = openedFromDownloaded;
    }

    public final ArticleSearchViewModel getRepository() {
        return this.searchRepository;
    }

    /** The publication suggestions, first source of the combined suggestions list. */
    public final v_2<LoadState<List<Suggestion>>> getQueryHistory() {
        return this.suggestions;
    }

    public final v_2<LoadState<List<Book>>> getBooks() {
        return this.booksResult;
    }

    /** True while a shown result loads without data yet (loadingVisible). */
    public final t_2<Boolean> getIsLoading() {
        return this.loadingVisible;
    }

    /** The dropdown of publication and article suggestions (filterItemsLive, see buildFilterItems). */
    public final t_2<LoadState<List<SearchListItem>>> getCombinedSuggestions() {
        return this.filterItemsLive;
    }

    /** Interests (topic sections) are searched where the interest search setting is on. */
    public final boolean isInterestEligible() {
        return this.showBooksSection;
    }

    public final boolean getBooksEnabled() {
        return this.booksAvailable;
    }

    /** The All and Publications tabs are shown unless the build hides articles. */
    public final boolean getExtendedSections() {
        return !this.hideArticles;
    }

    /** With articles the dropdown combines publication and article suggestions (buildFilterItems). */
    public final boolean getUseCombinedSuggestions() {
        return !this.hideArticles;
    }

    /** The pager of the interests search (booksPager). */
    public final InterestsManager getInterestsRepository() {
        return this.booksPager;
    }

    public final void setInterestsRepository(InterestsManager interestsRepository) {
        this.booksPager = interestsRepository;
    }

    public final eo.a_2 getDisposables() {
        return this.subscriptions;
    }

    /** Shown while there is text in the search box (articlesVisible). */
    public final v_2<Boolean> getResultsVisibility() {
        return this.articlesVisible;
    }

    public final void refreshSuggestions() {
        this.loadSuggestions();
    }

    /** Posts the combined suggestions list again from both suggestion sources. */
    public final void updateCombinedSuggestions() {
        this.filterItemsLive.k(this.buildFilterItems());
    }

    /**
     * Same handling as the suggestions callback of loadSuggestions: data means success, otherwise
     * loading keeps the loading marker and a failure becomes a retryable failure.
     */
    public final void applySuggestionsState(LoadState<List<Suggestion>> state) {
        List<Suggestion> list = state.getData();
        if (list != null) {
            this.suggestions.k(new LoadState.LoadStateSuccess<>(list, false));
        } else if (state instanceof LoadState.LoadStateLoading) {
            this.suggestions.k(LoadStates.toLoading(this.suggestions.d()));
        } else if (state instanceof LoadState.LoadStateFailure) {
            this.suggestions.k(new LoadState.LoadStateFailure<>("", true, null, false, 28));
        }
    }

    /** Whether a result state holds at least one item (a list, publications or articles found). */
    public static boolean hasItems(Object state) {
        Object data = state instanceof LoadState ? ((LoadState) state).getData() : null;
        if (data instanceof Collection) {
            return !((Collection) data).isEmpty();
        }
        if (data instanceof ArticlesSearchResult) {
            Collection items = ((ArticlesSearchResult) data).getItems();
            return items != null && !items.isEmpty();
        }
        if (data instanceof PublicationsSearchResult) {
            LoadState<List<IssueInfo>> newspapers = ((PublicationsSearchResult) data).getNewspapers();
            return newspapers != null && newspapers.getData() != null && !newspapers.getData().isEmpty();
        }
        return data != null;
    }

    /**
     * One loading result over several results: success once any holds items, loading while any
     * loads, the first failure's message when one failed, nothing found (error_searching) once
     * all settled empty, and idle before any search.
     */
    public final LoadState<Boolean> combineResults(List<LiveData> sources) {
        boolean loading = false;
        boolean settled = false;
        LoadState.LoadStateFailure failure = null;
        for (LiveData source : sources) {
            Object state = source != null ? source.getValue() : null;
            if (hasItems(state)) {
                return new LoadState.LoadStateSuccess<>(Boolean.TRUE, false);
            }
            if (state instanceof LoadState.LoadStateLoading) {
                loading = true;
            } else if (state instanceof LoadState.LoadStateFailure) {
                // Only the first failure met is kept, so its message is the one reported.
                if (failure == null) {
                    failure = (LoadState.LoadStateFailure) state;
                }
            } else if (state instanceof LoadState.LoadStateSuccess) {
                settled = true;
            }
        }
        if (loading) {
            return new LoadState.LoadStateLoading<>(null, 3);
        }
        if (failure != null) {
            return new LoadState.LoadStateFailure<>(failure.message, failure.retryable, null, false, 28);
        }
        if (settled) {
            String str = this.resourcesManager.getString(com.pacificmagazines.newidea.R.string.error_searching);
            // The nothing-found text is filled with the query setSearchQuery stored last.
            return new LoadState.LoadStateFailure<>(String.format(str, this.searchRepository.query), false, null, false, 28);
        }
        return new LoadState.LoadStateIdle<>();
    }
}
