package feedpresenter

import feed.FeedDataSource
import flowhost.FlowHost
import flowitems.FlowItemsView
import flowlayout.FlowLayoutHelper
import app.articlemenu.FlowViewType

/**
 * Hands a feed's items to the list that shows them and tells the host how loading went. The list
 * is laid out for the flow's mode first; actionOnDone runs after each delivery (e.g. to restore
 * the scroll position).
 */
class FeedPresenter(
    val dataSource: FeedDataSource?,
    private val host: FlowHost?,
    private val itemsView: FlowItemsView?,
    private val layoutHelper: FlowLayoutHelper,
    val mode: FlowViewType,
    private val actionOnDone: Runnable?
) {
    var isLoading = false
        private set

    fun onLoading() {
        isLoading = true
        host?.onFlowLoading()
    }

    fun onItemsLoaded(items: List<Any>) {
        isLoading = false
        itemsView?.showItems(items)
        host?.onFlowLoaded(items.isEmpty())
        actionOnDone?.run()
    }

    fun onError(error: Throwable) {
        isLoading = false
        host?.onFlowError(error)
    }

    fun columnCount(): Int = layoutHelper.columnCount(mode)
}
