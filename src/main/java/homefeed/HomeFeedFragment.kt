/*
 * Hosts the home feed list under a collapsing toolbar with search, menu and table-of-contents
 * icons. onCreateView inflates the layout and checks that every required child view exists,
 * throwing a NullPointerException naming the first missing one. onViewCreated wires the clicks,
 * the pull-to-refresh and the view model's QR-code and title flows, then builds the feed
 * presenter. The scroll position is saved in onSaveInstanceState, read back in onCreate and
 * applied by the presenter's done callback, so these calls must happen in that order for a restore
 * to work.
 */
package homefeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.evsanor.pressreader.android.flow.base.FlowFragment
import com.evsanor.pressreader.android.search.SearchView
import com.evsanor.pressreader.android.view.RecyclerViewEx
import com.evsanor.pressreader.android.view.SwipeRefreshLayoutEx

import databinding.AppFlowHomeFeedFragmentBinding
import databinding.PullableRecyclerViewBinding
import di.AppComponentImpl
import di.AppServices
import homefeed.ArticleIdProvider
import feed.FeedDataSource
import feedpresenter.FeedPresenter
import flowhost.FlowHost
import flowitems.FlowItemsView
import flowlayout.FlowLayoutHelper
import menu.MenuItem2
import app.articlemenu.FlowViewType
import articles.ArticlePresenter

import kotlinx.coroutines.launch

import com.pacificmagazines.newidea.R

class HomeFeedFragment : FlowFragment() {

    /**
     * Holds the argument key and the saved-state keys; the three private keys are written only in
     * onSaveInstanceState and read only in onCreate.
     */
    companion object {
        /** The companion under the name the Java callbacks read it by. */
        @JvmField
        val companion = this

        /**
         * Start value of scrollOffset, so a restore with no saved offset puts the item's top edge
         * at the list's start.
         */
        const val INITIAL_ZERO = 0

        /**
         * Read once by injectedArticleId from the fragment arguments; callers put the article id
         * under this key.
         */
        const val ARG_INJECTED_ARTICLE_ID = "HomeFeedFragment.inject_article_id"
        private const val BUNDLE_SCROLL_POSITION = "HomeFeedFragment.Home_feed_scroll_position"
        private const val BUNDLE_SCROLL_ARTICLE_ID = "HomeFeedFragment.Home_feed_scroll_article_id"
        private const val BUNDLE_FEED_SCROLL_POSITION_OFFSET = "HomeFeedFragment.Home_feed_scroll_offset"
    }

    /** Told when the feed's first item is on screen (e.g. to point at it). */
    interface Listener {
        fun onFirstItemBound(holder: app.feed.HomeFeedItemHolder)
    }

    @JvmField
    var listener: Listener? = null

    /**
     * The factory lambda reads viewModelProvider when the view model is first created, so the
     * first access must come after onCreate assigns it, or the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    val viewModel: HomeFeedViewModel by viewModels { viewModelProvider }

    // scroll calculation
    private var scrollPosition = -1
    /**
     * Starts as an empty string but can become null after a restore, since Bundle.getString
     * returns null for a missing key.
     */
    private var scrollArticleId: String? = ""
    /**
     * Pixel top of the first visible item's view; for example a saved top of -40 makes the restore
     * scroll that item 40 px above the list's start.
     */
    private var scrollOffset = INITIAL_ZERO
    /**
     * The mode handed to the presenter and reported by getFeedMode.
     */
    private var feedMode = FlowViewType.TopNews

    /**
     * Assigned in onCreate from the app component's factory.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold the view
     * tree once its view is gone.
     */
    private var binding: AppFlowHomeFeedFragmentBinding? = null

    /**
     * Read lazily on first use in setupFeedList; null when there are no arguments or the key is
     * absent.
     */
    private val injectedArticleId by lazy {
        arguments?.getString(ARG_INJECTED_ARTICLE_ID)
    }

    /**
     * Returns the inherited list unchanged; touching viewModel is only a side effect that creates
     * it.
     */
    override fun getFlowItems(): ArrayList<MenuItem2> {
        return super.getFlowItems().apply {
            // makes sure the view model is created
            viewModel
        }
    }

    /**
     * Called from onViewCreated, after the view exists, so the list it configures has been
     * inflated.
     */
    fun setupFeedList() {
        // The provider built from the injected article id is the presenter's data source.
        val articleIdProvider = ArticleIdProvider(injectedArticleId)
        // scrollPosition starts at -1, which equals RecyclerView.NO_POSITION, so a fresh open
        // never scrolls; the safe cast skips the restore if the list uses a layout manager of
        // another type.
        val presenter = createPresenter(
            dataSource = articleIdProvider,
            host = FlowPresenterFactory(flowHost),
            itemsView = flowItemsView,
            layoutManager = layoutHelper,
            mode = feedMode,
            actionOnDone = Runnable {
                // restores the scroll position saved in onSaveInstanceState
                if (scrollPosition != RecyclerView.NO_POSITION) {
                    (recyclerView?.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(scrollPosition, scrollOffset)
                }
            }
        )
        // Stored on the fragment so the presenter lives as long as the fragment does.
        this.presenter = presenter

        // Skipped entirely when there is no list view.
        recyclerView?.apply {
            adapter = this@HomeFeedFragment.adapter
            // Shows the over-scroll effect even when the items fit on screen.
            overScrollMode = View.OVER_SCROLL_ALWAYS
        }

        ArticlePresenter.setupFeedContentView(feedContentView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the app's components are not an AppComponentImpl.
        viewModelProvider = (AppServices.Provider.components() as AppComponentImpl).viewModelFactoryProvider.get()

        // Bundle.getInt returns 0 for a missing key, so if the state was saved without a layout
        // manager the restore sees position 0 and offset 0 and scrolls to the top.
        if (savedInstanceState != null) {
            scrollPosition = savedInstanceState.getInt(BUNDLE_SCROLL_POSITION)
            scrollArticleId = savedInstanceState.getString(BUNDLE_SCROLL_ARTICLE_ID)
            scrollOffset = savedInstanceState.getInt(BUNDLE_FEED_SCROLL_POSITION_OFFSET)
        }
    }

    /**
     * Each check uses ViewBindings.findChildViewById, which searches the given view's descendants
     * but not the view itself; only the views the binding needs are kept, and the rest are only
     * verified to exist.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val inflate = inflater.inflate(R.layout.article_flow_home_feed_fragment, container, false)

        // a required child view that is missing is reported by its resource name
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        // This view must also be a SwipeRefreshLayoutEx, or the cast below throws
        // ClassCastException.
        val pullableView = ViewBindings.findChildViewById<View>(inflate, R.id.article_flow_pullable_recycler_view)
            ?: missingView(inflate, R.id.article_flow_pullable_recycler_view)
        // Verified only; the list is not kept here.
        ViewBindings.findChildViewById<RecyclerViewEx>(pullableView, R.id.list)
            ?: missingView(pullableView, R.id.list)
        val swipeRefresh = pullableView as SwipeRefreshLayoutEx
        // The same swipe layout fills both constructor arguments; onViewCreated later reads it
        // back through swipeRefresh.
        val recyclerSwipeRefresh = PullableRecyclerViewBinding(swipeRefresh, swipeRefresh)

        val toolbarView = ViewBindings.findChildViewById<View>(inflate, R.id.article_flow_toolbar)
            ?: missingView(inflate, R.id.article_flow_toolbar)
        // The cast has no effect beyond checking the type; any other type throws
        // ClassCastException before the toolbar's children are checked.
        toolbarView as AppBarLayout
        // The checks run in this order, so the first missing view is the one named in the
        // exception.
        ViewBindings.findChildViewById<CollapsingToolbarLayout>(toolbarView, R.id.article_flow_collapsing_toolbar_layout)
            ?: missingView(toolbarView, R.id.article_flow_collapsing_toolbar_layout)
        ViewBindings.findChildViewById<LinearLayout>(toolbarView, R.id.article_flow_expanded_toolbar)
            ?: missingView(toolbarView, R.id.article_flow_expanded_toolbar)
        ViewBindings.findChildViewById<SearchView>(toolbarView, R.id.ralraRoSearchView)
            ?: missingView(toolbarView, R.id.ralraRoSearchView)
        ViewBindings.findChildViewById<ConstraintLayout>(toolbarView, R.id.category_header_holder)
            ?: missingView(toolbarView, R.id.category_header_holder)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.change_cover)
            ?: missingView(toolbarView, R.id.change_cover)
        ViewBindings.findChildViewById<Button>(toolbarView, R.id.follow_button)
            ?: missingView(toolbarView, R.id.follow_button)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.homeIcon)
            ?: missingView(toolbarView, R.id.homeIcon)
        ViewBindings.findChildViewById<RelativeLayout>(toolbarView, R.id.homeIcon_container)
            ?: missingView(toolbarView, R.id.homeIcon_container)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.homefeed_logo)
            ?: missingView(toolbarView, R.id.homefeed_logo)
        ViewBindings.findChildViewById<LinearLayout>(toolbarView, R.id.icons)
            ?: missingView(toolbarView, R.id.icons)
        ViewBindings.findChildViewById<LinearLayout>(toolbarView, R.id.iconsWithSearch)
            ?: missingView(toolbarView, R.id.iconsWithSearch)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.interest_title)
            ?: missingView(toolbarView, R.id.interest_title)
        ViewBindings.findChildViewById<FrameLayout>(toolbarView, R.id.interest_title_container)
            ?: missingView(toolbarView, R.id.interest_title_container)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.iv_icon)
            ?: missingView(toolbarView, R.id.iv_icon)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.menu)
            ?: missingView(toolbarView, R.id.menu)
        ViewBindings.findChildViewById<ProgressBar>(toolbarView, R.id.progress)
            ?: missingView(toolbarView, R.id.progress)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.search)
            ?: missingView(toolbarView, R.id.search)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.title_current_position)
            ?: missingView(toolbarView, R.id.title_current_position)
        ViewBindings.findChildViewById<LinearLayout>(toolbarView, R.id.title_holder)
            ?: missingView(toolbarView, R.id.title_holder)
        ViewBindings.findChildViewById<Toolbar>(toolbarView, R.id.toolbar)
            ?: missingView(toolbarView, R.id.toolbar)
        ViewBindings.findChildViewById<RelativeLayout>(toolbarView, R.id.toolbarBackgroundView)
            ?: missingView(toolbarView, R.id.toolbarBackgroundView)
        ViewBindings.findChildViewById<View>(toolbarView, R.id.toolbar_extender)
            ?: missingView(toolbarView, R.id.toolbar_extender)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.toolbar_menu_toc)
            ?: missingView(toolbarView, R.id.toolbar_menu_toc)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.toolbar_spinner)
            ?: missingView(toolbarView, R.id.toolbar_spinner)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.toolbar_spinner_masthead)
            ?: missingView(toolbarView, R.id.toolbar_spinner_masthead)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.toolbar_text)
            ?: missingView(toolbarView, R.id.toolbar_text)
        ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.toolbar_toc)
            ?: missingView(toolbarView, R.id.toolbar_toc)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.tv_bookmark_section)
            ?: missingView(toolbarView, R.id.tv_bookmark_section)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.tv_subtitle)
            ?: missingView(toolbarView, R.id.tv_subtitle)
        ViewBindings.findChildViewById<TextView>(toolbarView, R.id.tv_title)
            ?: missingView(toolbarView, R.id.tv_title)

        // The inflated root must be a CoordinatorLayout; it fills two of the binding's arguments.
        val coordinatorLayout = inflate as CoordinatorLayout
        ViewBindings.findChildViewById<RelativeLayout>(inflate, R.id.search_tint_parent)
            ?: missingView(inflate, R.id.search_tint_parent)
        ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_empty_data_placeholder)
            ?: missingView(inflate, R.id.tv_empty_data_placeholder)
        // Built only after every check passes, so a missing view leaves binding null.
        binding = AppFlowHomeFeedFragmentBinding(coordinatorLayout, recyclerSwipeRefresh, coordinatorLayout)

        return coordinatorLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Records the first visible item's position, article id and pixel top; with no list or layout
     * manager no keys are written, and a layout manager other than LinearLayoutManager makes the
     * cast throw.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val recyclerLayoutManager = this.recyclerView
            ?.layoutManager as LinearLayoutManager?

        val bundle = Bundle()
        if (recyclerLayoutManager != null) {
            // findFirstVisibleItemPosition returns NO_POSITION on an empty list; then -1 and an
            // empty article id are saved, no offset is saved, and the restore skips scrolling.
            val pos = recyclerLayoutManager.findFirstVisibleItemPosition()
            val item = if (pos != RecyclerView.NO_POSITION) adapter.getItem(pos) else null
            val articleId = if (item != null) item.articleId else ""
            bundle.putInt(BUNDLE_SCROLL_POSITION, pos)
            bundle.putString(BUNDLE_SCROLL_ARTICLE_ID, articleId)
            (if (pos != RecyclerView.NO_POSITION) recyclerLayoutManager.findViewByPosition(pos) else null)?.let {
                bundle.putInt(BUNDLE_FEED_SCROLL_POSITION_OFFSET, it.top)
            }
        }
        // The keys are gathered in a separate bundle and merged before the superclass saves its
        // own state.
        outState.putAll(bundle)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // search view
        searchView.setIconifiedByDefault(false)

        ArticlePresenter.setupHeaderView(headerView)
        // the header holds the partner's web content of the home page (shown where the build enables it)
        view.findViewById<com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout>(R.id.web_content)
            .loadPageContent(pages.PageType.HOME, null, 0)
        searchView.setIconifiedByDefault(false)
        // the icon beside the open field opens the advanced search popup on it
        search.SearchHost(searchView, searchView.iconView)

        // A pull on the list asks the view model to load again; nothing is wired if the binding is
        // null.
        binding?.let {
            it.recyclerSwipeRefresh?.swipeRefresh?.setOnRefreshListener {
                viewModel.refresh()
            }
        }


        viewModel.apply {
            // Each flow runs in its own coroutine in the view's lifecycle scope, so collection is
            // cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch { collectFlow(viewLifecycleOwner, qrCodeState, ::showQrCodeBtn) }
            viewLifecycleOwner.lifecycleScope.launch {
                collectFlow(viewLifecycleOwner, titleState, ::publicationTitle)
            }
        }

        // The presenter is built last, after the view model's flows are hooked up.
        setupFeedList()

        // The toolbar's search icon, and the search field's search action with the typed text, open
        // the search screen; its menu icon shows the flow's options dialog.
        val openSearch = { query: String? ->
            app.component2.AppContainer.getInstance().navigationController
                .openSearch(routerFragment, android.content.Intent().putExtra("initial_query", query))
        }
        view.findViewById<View>(R.id.search).setOnClickListener { openSearch(null) }
        // Returns true only for the keyboard's search action, which consumes it; other actions
        // return false and get the default handling.
        searchView.textView.setOnEditorActionListener { field, actionId, _ ->
            (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH).also { if (it) openSearch(field.text.toString()) }
        }
        view.findViewById<View>(R.id.menu).setOnClickListener { optionsDialog.show() }
        // the collapsed toolbar's menu icon shows the same dialog
        view.findViewById<View>(R.id.toolbar_menu_toc).setOnClickListener { optionsDialog.show() }
        // its table of contents icon lists the home feed's sections
        view.findViewById<View>(R.id.toolbar_toc).setOnClickListener {
            app.component2.AppContainer.getInstance().navigationController.openSectionList(routerFragment, null, false)
        }

        // When search is not allowed, the field cannot take focus, so tapping it does not raise
        // the keyboard; the touch listener returns false and leaves touches unconsumed.
        if (!viewModel.configuration.search.canSearch) {
            searchView.textView.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                setOnTouchListener(View.OnTouchListener { _, _ -> false })
            }
        }
    }

    /** A pull on the list (through the view model) loads the feed again. */
    override val refreshes: kotlinx.coroutines.flow.Flow<Unit>
        get() = viewModel.refreshes

    /** The QR code button of the toolbar shows while scanning is offered. */
    fun showQrCodeBtn(show: Boolean) {
        // No-op while the fragment has no view; GONE also removes the button from the layout.
        view?.findViewById<View>(R.id.home_feed_qr_code)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The publication's title in the toolbar. */
    fun publicationTitle(title: String?) {
        // A null title leaves the title view empty.
        view?.findViewById<TextView>(R.id.tv_title)?.text = title
    }

    override fun getFeedMode(): FlowViewType {
        return feedMode
    }

    /**
     * Passes its arguments straight to the FeedPresenter constructor in the same order;
     * actionOnDone carries the scroll restore from setupFeedList.
     */
    fun createPresenter(
        dataSource: FeedDataSource?,
        host: FlowHost?,
        itemsView: FlowItemsView?,
        layoutManager: FlowLayoutHelper,
        mode: FlowViewType,
        actionOnDone: Runnable?
    ): FeedPresenter {
        return FeedPresenter(dataSource, host, itemsView, layoutManager, mode, actionOnDone)
    }
}
