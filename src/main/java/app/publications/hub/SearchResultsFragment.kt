/*
 * Hosts a tabbed search screen that wires a shared search view model once, then binds the view to
 * it on every view creation. On attach it pulls the view model factory and repositories from the
 * app component, which must happen before onViewBound reads them. onViewBound builds the aggregate
 * LiveData state on the first binding only, observes it with the view's lifecycle, attaches the
 * pager adapter and tab mediator, and configures the search field. Tab changes and "see all"
 * requests both move the pager, but each reports its own analytics event, so selectDestination
 * detaches the tab listener while it switches pages.
 */
package app.publications.hub

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.j0_2
import app.actions.DeferredAction
import app.adapters.SearchPagerAdapter
import app.adapters.SearchSection
import app.adapters.SeeAllListener
import app.adapters.SourceObserver
import app.auth2.LoadState
import app.base.BaseFragment
import app.binding.TabbedBinding
import app.books.BookDataSource
import app.books.InterestsRepository
import app.callbacks.ErrorObserver
import app.callbacks.EventObserver
import app.callbacks.LoadingObserver
import app.callbacks.StateObserver
import app.callbacks.VisibilityObserver
import app.component2.AppComponent2
import app.component2.AppComponentApi
import app.component2.AppContainer
import app.dispatch.IssueRepository
import app.dispatch.SuggestionsConsumer
import app.hub.AllResultsSourceObserver
import app.hub.BooksStateMapper
import app.hub.CompletionAction
import app.hub.DownloadedArticlesObserver
import app.hub.HasResultsSourceObserver
import app.hub.InterestsStateMapper
import app.hub.LoadingSourceObserver
import app.hub.ResultsStateSourceObserver
import app.hub.SearchStateSourceObserver
import app.hub.SearchViewModel2
import app.hub.SuggestionsLoadCallback
import app.models.SearchSuggestion
import app.observers.RoutingObserver
import app.observers.SwitchingObserver
import app.router.FragmentCallbacks
import app.tabs.TabTitleStrategy
import app.util.Closeables
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonParser
import com.evsanor.pressreader.android.core.Service
import com.pacificmagazines.newidea.R

class SearchResultsFragment : BaseFragment<TabbedBinding>(), SeeAllListener {

    /**
     * Clears input focus on every tab change, then maps the tab's section to its analytics call; a
     * null tab, position 0 or a position past the adapter's sections reports nothing.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            requireBinding().searchView.clearInputFocus()
            val viewPager = requireBinding().viewPager
            (viewPager.adapter as? SearchPagerAdapter)?.let { adapter ->
                (tab?.position ?: -1).takeIf { it > 0 && it < adapter.sections.size }?.let { position ->
                    val t = AppContainer.instance().analytics.run {
                        when (adapter.sections.toList()[position]) {
                            SearchSection.Publications -> this::onPublicationsTabSelected
                            SearchSection.Articles -> this::onArticlesTabSelected
                            SearchSection.Interests -> this::onInterestsTabSelected
                            SearchSection.Books -> this::onBooksTabSelected
                            else -> null
                        }
                    }
                    t?.let { it() }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private val routerCallbacks =
        FragmentCallbacks().apply { onFragmentAttached { _, _, _ -> } }

    /**
     * Fills the lateinit dependencies here so that onViewBound, which runs later, can read them;
     * reading them any earlier would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(AppComponentApi.get() as AppComponent2) {
            viewModelFactory = viewModelFactoryProvider.get()
            openBookHelper = issueRepository
            booksRepository = bookDataSourceProvider.get()
        }

        AppContainer.instance().analytics.onSearchOpened()
    }

    /**
     * Returns null for a null section or a pager without a SearchPagerAdapter, and -1 from indexOf
     * when the section is not among the adapter's sections, so callers filter the result.
     */
    private fun tabPositionOf(section: SearchSection?): Int? =
        section?.let {
            (requireBinding().viewPager.adapter as? SearchPagerAdapter)?.run {
                sections?.run {
                    indexOf(it)
                }
            }
        }

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var openBookHelper: IssueRepository
    lateinit var booksRepository: BookDataSource
    lateinit var viewModel: SearchViewModel2

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> TabbedBinding =
        TabbedBinding::inflate

    override fun onViewBound(binding: TabbedBinding) {
        mainRouter?.addCallbacks(routerCallbacks)
        dialogRouter?.addCallbacks(routerCallbacks)
        // Scoped to this fragment's viewModelStore, so the same view model outlives view
        // recreation and keeps its wired sources.
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[SearchViewModel2::class.java]
        val fromDownloaded = args.getBoolean("opened_from_downloaded", false)
        // One-time wiring of the view model's sources
        with(viewModel) {
            // A null openedFromDownloaded marks a view model that has never been wired. Repeating
            // the addSource calls below on a later view would register sources that are already
            // present, which MediatorLiveData rejects when the observer differs.
            if (openedFromDownloaded == null) {
                openedFromDownloaded = fromDownloaded
                android.support.v4.media.b_2.i(suggestions)
                android.support.v4.media.b_2.i(queryHistory)
                // The catalog's titles found for the query (the paging search runs only for a screen
                // opened from the downloaded list).
                publications = repository.catalogResource
                // From the downloaded list, articles merges the search results with the downloaded
                // articles; otherwise it is the repository's articles stream as is.
                articles = if (fromDownloaded) {
                    MediatorLiveData<Any?>().also { merged ->
                        merged.addSource(repository.articles, SourceObserver(merged, this, 2))
                        merged.addSource(repository.downloadedArticles, DownloadedArticlesObserver(merged, this))
                    }
                } else {
                    repository.articles
                }
                // Only publications, articles and interests drive isLoading, while resultsState
                // and hasResults follow just publications and articles; books feeds only
                // allResultsState.
                for (source in listOf(publications, articles, interests)) {
                    isLoading.addSource(source as LiveData<*>, LoadingSourceObserver(this))
                }
                for (source in listOf(publications, articles)) {
                    val liveData = source as LiveData<*>
                    resultsState.addSource(liveData, ResultsStateSourceObserver(this))
                    hasResults.addSource(liveData, HasResultsSourceObserver(this))
                }
                for (source in listOf(publications, articles, interests, books)) {
                    allResultsState.addSource(source as LiveData<*>, AllResultsSourceObserver(this))
                }
                interestsState = j0_2.a(interests, InterestsStateMapper(this))
                booksState = j0_2.a(books, BooksStateMapper(this))
                // searchState is recomputed whenever the query, the selected section or the
                // publications change.
                for (source in listOf(searchQuery, selectedSection, publications)) {
                    searchState.addSource(source as LiveData<*>, SearchStateSourceObserver(searchState, this))
                }
                // interestsRepository is created only when interests are eligible and an active
                // service exists; otherwise it keeps its current value.
                if (isInterestEligible) {
                    val service: Service? = AppContainer.instance().serviceManager().activeService()
                    if (service != null) {
                        interestsRepository = InterestsRepository(service)
                    }
                }
                // With combined suggestions, history and repository suggestion updates feed one
                // mediator, and refreshSuggestions fills it now rather than waiting for the first
                // emission.
                if (useCombinedSuggestions) {
                    combinedSuggestions.addSource(queryHistory, SwitchingObserver(this, 11))
                    combinedSuggestions.addSource(repository.suggestionUpdates, StateObserver(this, 11))
                    refreshSuggestions()
                } else {
                    // Marks suggestions as loading before any fetch, so the view shows a loading
                    // state even when no load is started below.
                    suggestions.k(LoadState.Loading())
                    val suggestionsRepository = repository
                    val callback = SuggestionsLoadCallback(this)
                    val state = suggestionsRepository.suggestionsState
                    // A load starts only from Idle and with an active service; a load already
                    // running or finished is left alone.
                    if (state !is LoadState.Loading && state is LoadState.Idle &&
                        AppContainer.instance().serviceManager().activeService() != null
                    ) {
                        // The state is switched to loading before the asynchronous work, so a
                        // second binding in the meantime does not start another load.
                        suggestionsRepository.suggestionsState = suggestionsRepository.suggestionsState.toLoading()
                        val jsonElement = JsonParser.parseString(
                            "[{\"name\": \"Fernando Castillo\"},{\"name\": \"Andreas Pereira\"},{\t\"name\": \"Wall Street Journal\"},{\"name\": \"New York Times\"},{\"name\": \"Jodie comer\"},{\"name\": \"Donald trump\"},{\"name\": \"Poker\"}]"
                        )
                        // Each element of the parsed array must be a JSON object, or asJsonObject
                        // throws before any suggestion is built.
                        val items = jsonElement.asJsonArray.map { SearchSuggestion.Named(it.asJsonObject) }
                        val single = oo.c0(co.p_2.l(items)).u(do_.a_2.a())
                        val observer = jo.g_2(
                            SuggestionsConsumer(suggestionsRepository, callback, 5),
                            com.braze.ui.inappmessage.f_2(suggestionsRepository, callback, 12)
                        )
                        single.d(observer)
                        // Keeping the observer in the repository's disposables ties the load to
                        // the repository rather than to this view.
                        suggestionsRepository.disposables.c(observer)
                    }
                    // Pushes the repository's current state to the view whether or not a load was
                    // started above.
                    applySuggestionsState(suggestionsRepository.suggestionsState)
                }
                val completable = ko.g_2(DeferredAction(this, 6)).w(yo.a_2.b).p(do_.a_2.a())
                val completionObserver = jo.f_2(CompletionAction)
                completable.a(completionObserver)
                // The completion observer joins the view model's own disposables, unlike the
                // suggestion observer, which joins the repository's.
                disposables.c(completionObserver)
            }
        }

        // These observers are re-registered on each new view; because they use viewLifecycleOwner,
        // the previous view's observers are removed when that view is destroyed.
        with(viewModel) {
            if (useCombinedSuggestions) {
                combinedSuggestions.observe(viewLifecycleOwner, RoutingObserver(this@SearchResultsFragment, 6))
            } else {
                suggestions.observe(viewLifecycleOwner, SwitchingObserver(this@SearchResultsFragment, 8))
            }
            searchState.observe(viewLifecycleOwner, StateObserver(this@SearchResultsFragment, 8))
            searchError.observe(viewLifecycleOwner, ErrorObserver(this@SearchResultsFragment, 11))
            isLoading.observe(viewLifecycleOwner, LoadingObserver(this@SearchResultsFragment, 10))
            resultsVisibility.observe(viewLifecycleOwner, VisibilityObserver(this@SearchResultsFragment, 10))
            suggestionsVisibility.observe(viewLifecycleOwner, EventObserver(this@SearchResultsFragment, 8))
        }
        // Without a router fragment or the main activity, no adapter is attached and the pager
        // stays empty.
        getRouterFragment()?.let { routerFragment ->
            val viewPager = requireBinding().viewPager
            val tabLayout = requireBinding().searchResultsTabLayout
            getActivityAsMain()?.let { activity ->
                SearchPagerAdapter(
                    activity,
                    routerFragment,
                    viewLifecycleOwner,
                    viewModel,
                    this,
                    viewModel.extendedSections,
                    viewModel.extendedSections,
                    viewModel.isInterestEligible,
                    viewModel.booksEnabled,
                    openBookHelper,
                    booksRepository
                ).run {
                    with(viewPager) {
                        // A limit equal to the section count keeps every results page alive while
                        // the user swipes between tabs.
                        offscreenPageLimit = sections.size
                        adapter = this@run

                        // Restores the previously selected section; position 0 is skipped because
                        // it is already the default page.
                        tabPositionOf(viewModel.selectedSection.value)?.takeIf { it > 0 && it < itemCount }
                            ?.let { position -> currentItem = position }
                        registerOnPageChangeCallback(SearchCallbackPageListener(this@SearchResultsFragment, this@run))
                        TabLayoutMediator(tabLayout, this, TabTitleStrategy(this@run, 14)).attach()
                    }
                    // Moves the tab indicator to the restored page, since setting currentItem
                    // directly does not animate the tab strip here.
                    tabLayout.setScrollPosition(viewPager.currentItem, 0f, true)
                    tabLayout.addOnTabSelectedListener(tabSelectedListener)
                }
            }
        }

        with(binding.suggestionsView) {
            setClickedListener(SuggestionClickListener(this@SearchResultsFragment))
        }

        with(binding.searchView) {
            if (viewModel.isInterestEligible) {
                setHint(R.string.publications_stories_interests)
            } else {
                setHint(R.string.publications_stories)
            }
            // Shows the repository's last query again after the view is recreated.
            text = viewModel.repository.query
            findViewById<ImageView>(com.facebook.login.R.id.search_mag_icon)?.setImageResource(
                R.drawable.ic_arrow_back_black_24dp
            )
            setListener(SearchQueryListener(this@SearchResultsFragment))
            setShowBackIcon(true)
            setForceShowBackIcon(true)
            addOpenListener(SuggestionsOpenListener(this@SearchResultsFragment))
            addCloseListener(SuggestionsCloseListener(this@SearchResultsFragment))
            requestInputFocus()
        }
        (args.getString("initial_query") ?: "").takeIf { Closeables.hasText(it) }?.let {
            requireBinding().searchView.text = it
        }

        binding.searchResultsContainer.setInterceptTouchListener(ResultsTouchInterceptor(this, binding))
    }

    /**
     * Called from result sections asking to see all of one type. The tab listener is removed
     * during the page change so that only the see-all event is reported, not a tab-selected event
     * as well.
     */
    override fun selectDestination(destination: SearchSection) {
        // A section with no tab (index -1 or null) still reports its see-all event without moving
        // the pager.
        tabPositionOf(destination)?.takeIf { it >= 0 }?.let {
            requireBinding().searchResultsTabLayout.removeOnTabSelectedListener(tabSelectedListener)
            requireBinding().viewPager.setCurrentItem(it, true)
            requireBinding().searchResultsTabLayout.addOnTabSelectedListener(tabSelectedListener)
        }
        AppContainer.instance().analytics.run {
            when (destination) {
                SearchSection.Publications -> this::onSeeAllPublications
                SearchSection.Articles -> this::onSeeAllArticles
                SearchSection.Interests -> this::onSeeAllInterests
                SearchSection.Books -> this::onSeeAllBooks
                else -> null
            }
        }?.let { it() }
    }

    companion object
}
