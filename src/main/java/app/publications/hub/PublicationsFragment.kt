package app.publications.hub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapters.SectionsAdapter
import app.auth2.LoadState
import app.component2.AppContainer
import app.hub.FilterOptionsSource
import app.hub.PublicationsViewModel
import app.reader.newspaper.SectionItem
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.publications.model.HubItem
import com.pacificmagazines.newidea.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

/**
 * The sections page of the publications hub: the hub's sections (featured titles, books, banners
 * and filter rows) of the view model, in a list that can be pulled to refresh. A filter row opens
 * its list of titles (PublicationsBaseFragment.openFilter). The list is filled while the page is
 * resumed (ViewModelCollector).
 */
class PublicationsFragment : PublicationsBaseFragment() {
    @JvmField
    var viewModel: PublicationsViewModel? = null
    @JvmField
    var sectionsAdapter: SectionsAdapter? = null
    @JvmField
    var sectionsList: RecyclerView? = null
    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = null
    /** Opens the screens the sections lead to (book details). */
    @JvmField
    val navigator: navigation.ActivityTracker = AppContainer.getInstance().getNavigationController()

    /** True while the sections load and nothing is shown yet. */
    val showLoading = MutableStateFlow(false)

    private var collectJob: Job? = null

    override fun getTitle(): String = viewModel?.title ?: getString(R.string.publications_sections_title)

    /** The sections page has no filter options of its own (its filter rows open list pages). */
    override fun getViewModel(): FilterOptionsSource? = null

    /** The search text was cleared: the sections are loaded again. */
    override fun onSearchReset() {
        viewModel?.reload()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_publications_sections, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = ViewModelProvider(viewModelStore, Factory)[PublicationsViewModel::class.java]
        viewModel = model
        sectionsList = view.findViewById<RecyclerView>(R.id.publications_sections_list).also {
            it.layoutManager = LinearLayoutManager(view.context)
        }
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.publications_swipe_refresh).also {
            it.setOnRefreshListener { model.reload() }
        }
        model.state.observe(viewLifecycleOwner) { state ->
            showLoading.value = state is LoadState.LoadStateLoading<*> && state.data == null
            if (state !is LoadState.LoadStateLoading<*>) {
                swipeRefreshLayout?.isRefreshing = false
            }
        }
        val flow = model.state.asFlow()
        collectJob = CoroutineScope(Dispatchers.Main).launch {
            ViewModelCollector(viewLifecycleOwner, flow, this@PublicationsFragment).collect()
        }
        initData()
        // The sections are loaded once per view model; a new view shows the loaded ones.
        if (model.state.value !is LoadState.LoadStateSuccess<*>) {
            model.loadPublications(args, getString(R.string.publications_sections_title), null)
        }
    }

    override fun onDestroyView() {
        collectJob?.cancel()
        collectJob = null
        sectionsAdapter = null
        sectionsList = null
        swipeRefreshLayout = null
        super.onDestroyView()
    }

    /** A section row was picked: its filter's list of titles opens. */
    fun openSectionFilter(sectionItem: SectionItem, filter: NewspaperFilter) {
        openFilter(filter, null)
    }

    /** Makes the hub's view model from the app's catalog, banner manager and books service. */
    private object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            publications.PublicationsViewModelFactory.InstanceHolder.INSTANCE.get() as T
    }

    companion object {
        /** The values of a live data of load states as a flow (the latest first). */
        private fun <T> LiveData<T>.asFlow(): Flow<LoadState<List<HubItem>>> = callbackFlow {
            val observer = Observer<T> { value ->
                @Suppress("UNCHECKED_CAST")
                (value as? LoadState<List<HubItem>>)?.let { trySend(it) }
            }
            val source = this@asFlow
            launch(Dispatchers.Main) { source.observeForever(observer) }
            awaitClose { CoroutineScope(Dispatchers.Main).launch { source.removeObserver(observer) } }
        }
    }
}

/** ViewModelCollector's name for the binder that puts the sections into the list once laid out. */
typealias SectionsLayoutRunnable = SectionsBinder
