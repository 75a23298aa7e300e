/*
 * Shows one catalog filter's publications as a list with a toolbar, a filter line and a loading
 * status, all fed by a SearchViewModel kept in this fragment's ViewModelStore. onAttach fetches
 * the ViewModel factory. The first time onViewCreated runs with a "filter" argument, it seeds the
 * model and picks where results come from: book results, a one-off catalog service query, or the
 * paginator. Every change to the search result reruns setViewType, which redraws the list and the
 * loading status. Every toolbarUpdates signal rebinds the toolbar through updateItems. Toolbar,
 * search, back, retry and filter-choice actions are wired at the end of onViewCreated.
 */
package app.publications.hub

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItemView
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar
import com.evsanor.pressreader.android.publications.view.PublicationsListView
import com.evsanor.pressreader.android.view.LoadingStatusView
import com.pacificmagazines.newidea.R
import adapters.PublicationsAdapter
import bus.RxBus
import di.AppComponentImpl
import di.AppServices
import di.Components
import events.RefreshEvent
import com.evsanor.pressreader.android.publications.model.HubItem
import hub.ViewType
import loading.bindLoadingStatus
import app.auth2.LoadState
import navigation.ScreenSource
import tracking.FilterTracker
import util.bindToolbarCallback
import app.hub.SearchResultMapper
import app.hub.SearchResultState
import app.hub.SearchViewModel
import app.hub.FilterOptionsSource as Searcher

class PublicationsListFragment: PublicationsBaseFragment() {

    /**
     * Set in onAttach, which runs before onViewCreated reads it, so the lateinit is filled by
     * then.
     */
    private lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Cleared in onDestroyView; every use goes through ?. so calls that arrive after the view is
     * gone do nothing.
     */
    @JvmField var listView: PublicationsListView? = null
    private var viewType: ViewType = ViewType.Grid

    lateinit var viewModel: SearchViewModel

    /**
     * With a non-idle search result, the toolbar is rebound from that result's filter and option
     * lists. Items reach the toolbar only when isAppend is true, so updateItems(null, false) just
     * refreshes its filters. With no result or an idle one, the base class handles the items.
     */
    override fun updateItems(items: List<HubItem>?, isAppend: Boolean) {
        val state = viewModel.getSearchResult().value
        if (state != null && state !is LoadState.LoadStateIdle<*>) {
            state.value?.let { state ->
               toolbar?.bind(
                    getViewModel(),
                    state.filter,
                    state.countries,
                    state.categories,
                    state.languages,
                    state.regions,
                    if (isAppend) items else null,
                    if (parentFragment?.arguments?.containsKey("IS_HOME") == true) {
                        // HOME is chosen when the parent fragment's arguments merely contain the
                        // "IS_HOME" key, whatever its value; no parent or no arguments gives
                        // EXPLORE.
                        ScreenSource.HOME
                    } else {
                        ScreenSource.EXPLORE
                    },
                    state.customCategories,
                    state.bookCategories ?: listOf()
                )
            }
        } else super.updateItems(items, isAppend)
    }

    override fun onSearchReset() {

    }

    /**
     * Falls back in order: the model's own title, then the filter's title, then the generic
     * sections string.
     */
    override fun getTitle(): String = viewModel.title ?: viewModel.filter?.title ?: getString(R.string.publications_sections_title)

    override fun getViewModel(): Searcher = viewModel

    /**
     * Called on each search-result change and once from onViewCreated; it does nothing until a
     * view exists and the result has left the idle state.
     */
    fun setViewType(value: ViewType) {
        viewType = value
        val searchResult = viewModel.getSearchResult().value
        view?.let { view ->
            if (searchResult != null && searchResult !is LoadState.LoadStateIdle<*>) {
                // Only an error result merges items: what the adapter already shows stays, and the
                // error state's items are appended after it.
                if (searchResult is LoadState.LoadStateError<*>) {
                    // keep the items already shown, except those of type 16
                    val existingItems = (listView?.itemsRecycler?.adapter as? PublicationsAdapter)
                        ?.currentList?.filter { (it as HubItemView).type != 16 } ?: listOf()
                   val errorItems = searchResult.value?.items ?: listOf()
                    val items = existingItems.plus(errorItems)

                    listView?.setItems(
                        items,
                        viewModel.lastQuery,
                        viewModel.paginator.filter.name
                    )

                    FilterTracker.track(requireActivity(), viewModel.paginator.filter, null)
                    // When the merge leaves nothing, for example no items shown yet and an error
                    // carrying none, and the caller asked for the popup, a dialog that cannot be
                    // cancelled offers only OK, which finishes the activity.
                    if (items.isEmpty() && getArgs().getBoolean("showPopupOnMissingContent", false)) {
                        AlertDialog.Builder(requireActivity())
                            .setCancelable(false)
                            .setMessage(getString(R.string.deeplink_content_not_found))
                            .setPositiveButton(requireActivity().getString(R.string.btn_ok)) { _, _ ->
                                activity?.finish()
                            }.show()
                    }
                }

                // Loading status is bound only for a first page; a later page (offset above 0) or
                // a null offset leaves it as it is.
                if (searchResult.value?.offset == 0) {
                    bindLoadingStatus(
                        searchResult,
                        view.findViewById<LoadingStatusView>(R.id.publications_list_loading_status_view),
                        null
                    )
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelProvider = (Components.Holder.component() as AppComponentImpl).viewModelFactoryProvider.get()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the reference so the fragment holds no destroyed view; the observers tied to
        // viewLifecycleOwner stop at the same point.
        listView = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_publications_list, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment's ViewModelStore, so the model and its setup survive
        // configuration changes.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(SearchViewModel::class.java)
        val filter: NewspaperFilter? = getArgs().getParcelable("filter")
        if (filter != null) {

            val haveIssues = getArgs().getBoolean("haveIssues")
            val onlyTitles = getArgs().getBoolean("onlyTitles")
            // Guards one-time setup: a model kept from an earlier view already has a filter and
            // keeps its sources and subscriptions.
            if (viewModel.filter == null) {
                viewModel.filter = filter
                // Example: haveIssues false, no active filter and the books tab shown gives
                // hasPaywall true; isFreeOnly then stays false because the books tab is shown,
                // even when onlyTitles is true.
                viewModel.hasPaywall = haveIssues || viewModel.hasActiveFilter() || viewModel.showBooksTab
                viewModel.isFreeOnly = onlyTitles && !viewModel.showBooksTab
                viewModel.paginator.filter = filter
                // A RefreshEvent on the bus reloads the model; the subscription is handed to
                // viewModel.disposables along with the others below.
                viewModel.disposables.c(
                    RxBus.listen(RefreshEvent::class.java)
                        .j(do_.a_2.a())
                        .k { viewModel.reload() }
                )

                // Book filters read from bookResults and never build a service query.
                if (viewModel.isBookFilter()) {
                    viewModel.setSearchResult(viewModel.bookResults)
                    android.support.v4.media.b_2.i(viewModel.bookResults)
                } else {
                    // A service query gets its own result LiveData, which starts idle and is
                    // filled by publishResult when the catalog load answers.
                    val serviceQuery: Pair<Service, String>? = viewModel.buildServiceQuery()
                    val serviceQueryDisposable = if (serviceQuery != null) {
                        val liveData = androidx.lifecycle.v_2<LoadState<SearchResultState>>()
                        liveData.l(LoadState.LoadStateIdle())
                        viewModel.resultData = liveData
                        viewModel.catalogLoader.load(serviceQuery)
                            .n(do_.a_2.a())
                            .o { result -> viewModel.publishResult(liveData, result) }
                    } else null
                    serviceQueryDisposable?.let { viewModel.disposables.c(it) }
                    // Without a query, results come from the paginator's results, mapped through
                    // SearchResultMapper.
                    if (serviceQueryDisposable == null) {
                        viewModel.resultData = androidx.lifecycle.j0_2.a(viewModel.paginator.results, SearchResultMapper(viewModel))
                        // the paginator starts on the filter's titles of the current service
                        app.component2.AppContainer.get().serviceManager.currentService?.let { viewModel.paginator.load(Pair(it, ""), null) }
                    }
                }

                // Issue preparation is chained to onIssuesPrepared, and its observer is handed to
                // viewModel.disposables as well.
                val observer = jo.f_2 { viewModel.onIssuesPrepared() }
                ko.g_2 { viewModel.prepareIssues() }.w(yo.a_2.b).p(do_.a_2.a()).a(observer)
                viewModel.disposables.c(observer)
            }
        }
        // Runs after the first-time setup so the base class sees the seeded model; it runs on
        // every view creation, even without a filter argument.
        super.initData()

        // Draws whatever result is already present, such as one kept from an earlier view.
        setViewType(viewType)

        // Both observers follow viewLifecycleOwner, and LiveData delivers only once that lifecycle
        // is started, so setToolbar and the list lookup below have run by then.
        viewModel.toolbarUpdates.observe(viewLifecycleOwner) { updateItems(null, false) }
        viewModel.getSearchResult().observe(viewLifecycleOwner) { setViewType(viewType) }

        val toolbar = view.findViewById<PublicationsListToolbar>(R.id.publications_list_toolbar)
        setToolbar(toolbar)

        // Binds the toolbar at once only when the config places filters in the toolbar; otherwise
        // the toolbar waits for toolbarUpdates.
        if (AppServices.getInstance().getConfig().publications.filtersInToolbar) {
            updateItems(null, false)
        }

        val filterView = view.findViewById<PublicationsFilterView>(R.id.filter_view)
        setFilterView(filterView)
        // its filter line offers the catalog's kinds of title; the one picked opens in its own list (ToolbarCallback.onFilterSelected)
        filterView.listener = PublicationsFilterView.Listener { showFilterChoices(toolbar) }

        listView = view.findViewById(R.id.publications_list_view)

        // hasPaywall may be null when no filter argument came in; == true turns that into false.
        listView?.setHaveIssues(viewModel.hasPaywall == true)

        listView?.setListener(ListViewListener(this))

        // Search is hidden for category, language, country and books filters unless the resource
        // allows it there. For example, key "country.ca" with that flag false hides the icon,
        // while any other key uses the details-search flag.
        val searchEnabled = if (!view.resources.getBoolean(R.bool.publications_toolbar_show_search_in_categories)
            && (viewModel.paginator.filter.key.startsWith("category.")
                    || viewModel.paginator.filter.key.startsWith("language.")
                    || viewModel.paginator.filter.key.startsWith("country.")
                    || viewModel.paginator.filter.key.startsWith("books."))
        ) {
            false
        }
        else view.resources.getBoolean(R.bool.publications_details_search_enabled)
        toolbar.setSearchIconVisible(searchEnabled)

        bindToolbarCallback(toolbar, ToolbarCallback(this))
        // its search icon opens the search over the list's filter
        toolbar.searchButton.setOnClickListener {
            com.evsanor.pressreader.android.core.RouterFragment.push(routerFragment, search.SearchFragment(Bundle().apply { putParcelable("filter", viewModel.paginator.filter) }), null, null, 6, null)
        }
        toolbar.setOnBackClickListener(BackClickListener(this))

        view.findViewById<LoadingStatusView>(R.id.publications_list_loading_status_view)?.run {
            // The retry button reloads the model, whose new result reaches setViewType through the
            // observer above.
            button?.setOnClickListener { viewModel.reload() }
        }

        // Read after bindToolbarCallback, so DetailsListener wraps the listener that is in place
        // at this point.
        val listener = toolbar.listener
        toolbar.setDetailsListener(DetailsListener(this, listener))
    }

    /** The filter line's choices: the catalog's newspapers, magazines and books (NewspaperRepository narrows by these kinds). */
    private fun showFilterChoices(toolbar: PublicationsListToolbar) {
        // linkedMapOf keeps insertion order, so the dialog index matches both names and keys:
        // which = 1 picks Magazines with its label.
        val kinds = linkedMapOf(NewspaperFilter.Category.Newspapers to R.string.newspapers, NewspaperFilter.Category.Magazines to R.string.magazines,
            NewspaperFilter.Category.Books to R.string.search_results_tab_books)
        val names = kinds.values.map { getString(it) }
        AlertDialog.Builder(requireActivity()).setItems(names.toTypedArray()) { _, which ->
            toolbar.listener?.onFilterSelected(NewspaperFilter(kinds.keys.elementAt(which), names[which], null, null, null, false, false, null, null, 0))
        }.show()
    }

    companion object
}
