package com.evsanor.pressreader.android.flow.base

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.articlemenu.FlowViewType
import app.dialogs.TextOptionsSheet
import com.evsanor.pressreader.android.search.SearchView
import com.pacificmagazines.newidea.R
import flowhost.FlowHost
import flowitems.FlowItemsView
import flowlayout.FlowLayoutHelper
import feedpresenter.FeedPresenter
import menu.MenuAdapter
import menu.MenuItem2

/**
 * Base of the screens that show an article flow in a list: the home feed and the text view. It
 * owns the list, the presenter that fills it and the flow's options dialog.
 */
abstract class FlowFragment : Fragment() {

    /** How this screen shows its flow. */
    open val viewType: FlowViewType = FlowViewType.TopNews

    @JvmField
    var recyclerView: RecyclerView? = null

    var presenter: FeedPresenter? = null

    /** The flow's search field, in the toolbar of the screen's layout. */
    val searchView: SearchView
        get() = requireView().findViewById(R.id.ralraRoSearchView)

    /** The items the presenter delivers, as last shown. */
    val flowItems = ArrayList<Any>()

    val layoutHelper: FlowLayoutHelper by lazy { FlowLayoutHelper(requireContext()) }

    /** Shows delivered items in the list, laid out for the feed mode. */
    val flowItemsView: FlowItemsView = object : FlowItemsView {
        override fun showItems(items: List<Any>) {
            flowItems.clear()
            flowItems.addAll(items)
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
        }

        override fun onFlowError(error: Throwable) {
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
