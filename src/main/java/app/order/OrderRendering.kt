package app.order

import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import app.component2.AppContainer
import com.pacificmagazines.newidea.R
import model.OrderModel

/** Shows [state] on the order screen (called while the view is at least started). */
fun OrderFragment.renderState(state: OrderState) {
    val binding = binding ?: return
    val root = binding.root
    updatingViews = true
    binding.toolbar.title = state.title ?: ""
    setOkButtonText(state.okButtonText ?: getString(R.string.order_open_desc), state.okButtonTag)
    setOkButtonState(state.okButtonVisible, state.okButtonEnabled && !state.isBusy && !state.isLoading)
    updateFollowButton(state.isFollowing)
    if (state.calendarVisible) {
        // Phones open the calendar on a tap on the cover (ShowCalendar); tablets show it beside it.
        if (binding.orderCoordinator.tag == "tablet") root.findViewById<View>(R.id.calendarView)?.isVisible = true
    } else {
        root.findViewById<View>(R.id.calendarView)?.isVisible = false
    }
    root.findViewById<SwitchCompat>(R.id.order_cb_subscribe)?.let {
        it.isVisible = state.subscribeVisible
        if (it.isChecked != state.subscribeChecked) it.isChecked = state.subscribeChecked
    }
    root.findViewById<View>(R.id.order_cb_subscribe_splitter)?.isVisible = state.subscribeVisible
    root.findViewById<SwitchCompat>(R.id.order_cb_include_supplements)?.let {
        it.isVisible = state.supplementsVisible
        if (it.isChecked != state.supplementsChecked) it.isChecked = state.supplementsChecked
    }
    root.findViewById<View>(R.id.see_all_payment_options)?.isVisible = state.paymentOptionsVisible && !state.isBusy
    root.findViewById<View>(R.id.payment_options_loader)?.isVisible = state.isBusy || state.isLoading
    binding.toolbarListen?.isVisible = state.listenVisible
    root.findViewById<View>(R.id.checkboxes_listen)?.isVisible = state.listenVisible
    updatingViews = false
}

/**
 * Does what the view model asked for once. Payment options and listening go through the order
 * flow too: the server's answer to the order decides whether the issue opens or must be bought.
 */
fun OrderFragment.handleEvent(event: OrderEvent) {
    when (event) {
        is OrderEvent.PlaceOrder -> placeOrder(event.mode, event.queue, event.downloadIssue)
        OrderEvent.DownloadIssue -> downloadSelectedIssue()
        OrderEvent.HideProgress -> dispatchAction(OrderAction.SetBusy(false))
        is OrderEvent.DateUnavailable -> {
            dispatchAction(OrderAction.SetBusy(false))
            Toast.makeText(requireContext(), event.message ?: getString(R.string.order_date_unavailable), Toast.LENGTH_LONG).show()
        }
        is OrderEvent.ShowMessage -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_SHORT).show()
        OrderEvent.ShowCalendar -> binding?.root?.findViewById<View>(R.id.calendarView)?.let { it.isVisible = !it.isVisible }
        OrderEvent.ShowPaymentOptions -> placeOrder(OrderModel.MODE_OPEN, false, false)
        OrderEvent.OpenPlayer -> placeOrder(OrderModel.MODE_OPEN, false, false)
        OrderEvent.OpenSignIn -> AppContainer.getInstance().getNavigator().openSignIn(routerFragment, null)
    }
}
