package flowitems

/** The list that shows a flow's items. */
interface FlowItemsView {
    fun showItems(items: List<Any>)
}
