package com.evsanor.pressreader.android.flow.base

import adapters.ArticleFlowAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.articlemenu.FlowViewType
import app.component2.AppContainer
import app.dialogs.TextOptionsSheet
import app.feed.FeedProviderFactory
import app.settings.AppConfig
import blocks.ArticleCardBlock
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.search.SearchView
import feeditems.BlockItem
import homefeed2.ArticleLayoutStyle
import listeners.ArticleListener
import pdf.PdfController
import com.pacificmagazines.newidea.R
import flowhost.FlowHost
import flowitems.FlowItemsView
import flowlayout.FlowLayoutHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import feedpresenter.FeedPresenter
import menu.MenuAdapter
import menu.MenuItem2

/**
 * Base of the screens that show an article flow in a list: the home feed and the text view. It
 * owns the list, the presenter that fills it and the flow's options dialog.
 */
abstract class FlowFragment : fragments.BaseFragment() {

    /** How this screen shows its flow. */
    open val viewType: FlowViewType = FlowViewType.TopNews

    @JvmField
    var recyclerView: RecyclerView? = null

    var presenter: FeedPresenter? = null

    /** The app's configuration (reading, translation switches). */
    val appConfig: AppConfig
        get() = AppContainer.getInstance().appConfig

    /** Opens a tapped article on the flow's router. */
    val feedListener = ArticleListener { article ->
        (routerFragment as? FlowRouterFragment)?.openArticle(article, false, false)
    }

    /** How the flow draws its article cards. */
    val feedOptions = ArticleCardBlock.Params()

    /** The page document of the downloaded issue the flow shows, for page previews; null for online feeds. */
    var pdfDocumentController: PdfController? = null

    /** The row above the list (hidden by screens that have none). */
    val headerView: View
        get() = requireView().findViewById(R.id.flow_header)

    /** The row below the list (hidden by screens that have none). */
    val footerView: View
        get() = requireView().findViewById(R.id.flow_footer)

    /** The view holding the flow's list (the pull-to-refresh layout where there is one). */
    val feedContentView: View
        get() = (recyclerView?.parent as? View) ?: requireView()

    val layoutManager: LinearLayoutManager
        get() = recyclerView!!.layoutManager as LinearLayoutManager

    private var flowAdapter: ArticleFlowAdapter? = null

    /**
     * The rows of the flow. Unless the screen sets its own, the rows come from the app's home feed
     * provider. The adapter's loads are told to the presenter.
     */
    var adapter: ArticleFlowAdapter
        get() = flowAdapter ?: createAdapter().also { adapter = it }
        set(value) {
            flowAdapter = value
            value.loadListener = object : ArticleFlowAdapter.LoadListener {
                override fun onPageLoading() {
                    presenter?.onLoading()
                }

                override fun onPageLoaded(items: List<BlockItem>) {
                    presenter?.onItemsLoaded(items)
                }

                override fun onPageFailed(error: Throwable) {
                    presenter?.onError(error) ?: flowHost.onFlowError(error)
                }
            }
        }

    fun requireAdapter(): ArticleFlowAdapter = adapter

    /** New rows start from the home feed's first page (the one provider outlives each screen that shows it). */
    private fun createAdapter(): ArticleFlowAdapter =
        ArticleFlowAdapter(FeedProviderFactory.current?.apply { reset() }, ArticleLayoutStyle(), feedListener, pdfDocumentController, feedOptions,
            getFeedMode(), true, null, null, null)

    /** Whether the listen (text to speech) button is offered. */
    fun isListenEnabled(): Boolean = appConfig.readingSettings.isArticleToolbarListenButtonEnabled

    /** The toolbar's back button, where the layout has a toolbar with one, goes back in the router. */
    fun initToolbar() {
        val toolbar = view?.findViewById<Toolbar>(R.id.toolbar) ?: return
        if (toolbar.navigationIcon != null) {
            toolbar.setNavigationOnClickListener { routerFragment?.handleBack() }
        }
    }

    /** Emits when the flow is to be loaded again from its first page (a pull on the list); null for none. */
    open val refreshes: Flow<Unit>?
        get() = null

    /** Loads the flow again from its first page; the home feed's rows start over from the provider that is now current. */
    fun reload() {
        if (flowAdapter?.provider !== FeedProviderFactory.current) {
            adapter = createAdapter()
            recyclerView?.adapter = adapter
            return
        }
        val rows = adapter
        rows.provider?.reset()
        rows.clear()
        rows.setLoading(true)
    }

    /** Ends the pull-to-refresh indicator where the list has one. */
    private fun stopRefreshing() {
        (recyclerView?.parent as? SwipeRefreshLayout)?.isRefreshing = false
    }

    /** The flow's search field, in the toolbar of the screen's layout. */
    val searchView: SearchView
        get() = requireView().findViewById(R.id.ralraRoSearchView)

    /** The items the presenter delivers, as last shown. */
    val shownItems = ArrayList<Any>()

    val layoutHelper: FlowLayoutHelper by lazy { FlowLayoutHelper(requireContext()) }

    /** Shows delivered items in the list, laid out for the feed mode. */
    val flowItemsView: FlowItemsView = object : FlowItemsView {
        override fun showItems(items: List<Any>) {
            shownItems.clear()
            shownItems.addAll(items)
            recyclerView?.let { list ->
                if (list.layoutManager == null) {
                    list.layoutManager = layoutHelper.createLayoutManager(getFeedMode())
                }
                list.adapter?.notifyDataSetChanged()
            }
        }
    }

    /** Shows the list once loaded and tells of a failed load. */
    val flowHost: FlowHost = object : FlowHost {
        override fun onFlowLoading() {}

        override fun onFlowLoaded(isEmpty: Boolean) {
            recyclerView?.visibility = View.VISIBLE
            stopRefreshing()
        }

        override fun onFlowError(error: Throwable) {
            stopRefreshing()
            val context = context ?: return
            Toast.makeText(context, error.message ?: context.getString(R.string.error_connection), Toast.LENGTH_LONG).show()
        }
    }

    /** The entries of the flow's options dialog; subclasses add their own. */
    open fun getFlowItems(): ArrayList<MenuItem2> {
        val items = ArrayList<MenuItem2>()
        // Text options replace the options dialog.
        items.add(MenuItem2(0, R.drawable.ic_textview, getString(R.string.flow_text_options), null) {
            TextOptionsSheet(requireContext()).show()
            optionsDialog.dismiss()
        })
        return items
    }

    /** The flow mode the presenter lays the list out for. */
    open fun getFeedMode(): FlowViewType = viewType

    /** The options dialog, built once from the flow items. */
    val optionsDialog: AlertDialog by lazy {
        val items = getFlowItems()
        AlertDialog.Builder(requireContext())
            .setAdapter(MenuAdapter(requireContext(), items)) { _, which ->
                items[which].listener?.onItemClick(which)
            }
            .create()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById<RecyclerView>(R.id.list)?.also {
            it.layoutManager = layoutHelper.createLayoutManager(getFeedMode())
        }
        refreshes?.let { flow ->
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect { reload() }
                }
            }
        }
        view.systemUiVisibility = view.systemUiVisibility or FLAGS
    }

    override fun onDestroyView() {
        recyclerView = null
        super.onDestroyView()
    }

    companion object {
        /** The system UI flags of a flow screen: it lays out under the status bar. */
        @JvmField
        val FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
