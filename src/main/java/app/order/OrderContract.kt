package app.order

import app.reader.newspaper.IssueInfo
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import java.util.Date

/** What the order screen's user did; OrderViewModel.onAction turns each into state and events. */
sealed class OrderAction {
    object ThumbnailClicked : OrderAction()
    class IssueSelected(@JvmField val dateInfo: IssueDateInfo) : OrderAction()
    class OkButtonClicked(@JvmField val tag: String?) : OrderAction()
    object ShowPaymentOptions : OrderAction()
    object ProgressClicked : OrderAction()
    class PurchaseAllChecked(@JvmField val checked: Boolean) : OrderAction()
    class ToggleChanged(@JvmField val checked: Boolean) : OrderAction()
    class SupplementsChecked(@JvmField val checked: Boolean) : OrderAction()
    object Listen : OrderAction()
    object FollowTapped : OrderAction()
    object SignInRequested : OrderAction()
    object SignInCompleted : OrderAction()
    class SetBusy(@JvmField val busy: Boolean) : OrderAction()
    /** Places the order of the selected issue; payload is the order mode (0 open, 1 subscribe). */
    class Submit(@JvmField val payload: Int) : OrderAction()
    object Idle : OrderAction()
    /** Makes that title the order's title (the order's reload, after matching the order's service). */
    class SelectNewspaper(@JvmField val newspaper: IssueInfo) : OrderAction()
}

/** One-off things the order screen does (OrderFragment.handleEvent). */
sealed class OrderEvent {
    object HideProgress : OrderEvent()
    class DateUnavailable(@JvmField val date: Date?, @JvmField val message: String?) : OrderEvent()
    class PlaceOrder(@JvmField val mode: Int, @JvmField val queue: Boolean, @JvmField val downloadIssue: Boolean) : OrderEvent()
    object DownloadIssue : OrderEvent()
    object ShowCalendar : OrderEvent()
    object ShowPaymentOptions : OrderEvent()
    object OpenSignIn : OrderEvent()
    object OpenPlayer : OrderEvent()
    class ShowMessage(@JvmField val message: String) : OrderEvent()
}

/** The name the dispatch callbacks use for [OrderState]. */
typealias OrderUiState = OrderState

/** What the order screen shows. [Loading] is the state while the titles and issues load. */
data class OrderState(
    @JvmField val isLoading: Boolean = false,
    @JvmField val isBusy: Boolean = false,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val okButtonText: String? = null,
    @JvmField val okButtonTag: String? = null,
    @JvmField val okButtonVisible: Boolean = false,
    @JvmField val okButtonEnabled: Boolean = false,
    @JvmField val isFollowing: Boolean = false,
    @JvmField val calendarVisible: Boolean = false,
    @JvmField val subscribeVisible: Boolean = false,
    @JvmField val subscribeChecked: Boolean = false,
    @JvmField val supplementsVisible: Boolean = false,
    @JvmField val supplementsChecked: Boolean = false,
    @JvmField val paymentOptionsVisible: Boolean = false,
    @JvmField val listenVisible: Boolean = false,
    /** The title is among the user's favourites. */
    @JvmField val isSelected: Boolean = false,
    /** Favourites can be used (the order was opened with favourites on). */
    @JvmField val favoritesEnabled: Boolean = false,
    /** The title can be listened to through the chosen service. */
    @JvmField val isRadioSupported: Boolean = false,
) {
    companion object {
        @JvmField
        val Loading = OrderState(isLoading = true)

        /**
         * The positional copy the Java lambdas call (32 values, then a mask whose set bits keep
         * the current value). Of those positions this state holds description (4) and title (5);
         * the others belong to screen states this one does not carry and are left out.
         */
        @JvmStatic
        fun copy(
            state: OrderState?,
            p0: Any?,
            p1: Any?,
            p2: Boolean,
            p3: Boolean,
            description: String?,
            title: String?,
            p6: Any?,
            p7: Any?,
            p8: Any?,
            p9: Any?,
            p10: Boolean,
            p11: Boolean,
            p12: Boolean,
            p13: Boolean,
            p14: Boolean,
            p15: Any?,
            p16: Any?,
            p17: Boolean,
            p18: Boolean,
            p19: Boolean,
            p20: Any?,
            p21: Any?,
            p22: Any?,
            p23: Any?,
            p24: Boolean,
            p25: Boolean,
            p26: Boolean,
            p27: Any?,
            p28: Boolean,
            p29: Boolean,
            p30: Boolean,
            p31: Int,
            mask: Int
        ): OrderState {
            val current = state ?: OrderState()
            return current.copy(
                description = if (mask and (1 shl 4) == 0) description else current.description,
                title = if (mask and (1 shl 5) == 0) title else current.title,
            )
        }
    }
}
