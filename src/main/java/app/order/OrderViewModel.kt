package app.order

import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.auth2.ServiceManager
import app.component2.AppContainer
import app.reader.newspaper.IssueInfo
import app.settings.AppConfig
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import ee.HotspotManager
import events.AuthorizationChangedEvent
import events.CatalogChangedEvent
import events.DownloadProgressEvent
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import model.Newspaper
import model.OrderModel
import services.OrderInfo
import timber.log.Timber

/**
 * The order screen: which title and issue are chosen, through which service, and what the OK
 * button does. The screen sends what the user did as [OrderAction]s ([onAction]); the model keeps
 * [state] and sends one-off [events] (place the order, download, sign in, ...). Whether an issue
 * may be opened, bought or needs a subscription is decided by the server's answer to the order
 * (OrderHelper); this model only collects the choice.
 */
class OrderViewModel @JvmOverloads constructor(
    @JvmField val serviceManager: ServiceManager = AppContainer.getInstance().serviceManager(),
    @JvmField val mirovikController: HotspotManager = AppContainer.getInstance().getHotspotManager(),
    private val appConfig: AppConfig = AppContainer.getInstance().appConfig(),
) : ViewModel() {

    @JvmField
    val orderModel = OrderModel()

    /** The model's requests in flight, as the hotspot callback adds to them; [disposables] is the same group. */
    @JvmField
    val subscriptions = eo.a_2()

    @JvmField
    val disposables: CompositeDisposable = subscriptions.composite

    /** The name the hotspot callback uses for [mirovikController]. */
    @JvmField
    val hotspotManager: HotspotManager = mirovikController

    /** The hotspot sponsorship shown with the order, once fetched. */
    @JvmField
    val mirovik = Mirovik()

    class Mirovik {
        @JvmField
        var mirovikInfo: app.mirovik.MirovikInfo? = null
    }

    @JvmField
    val mutableState = MutableStateFlow(OrderState())
    @JvmField
    val state: StateFlow<OrderState> = mutableState

    /** The names the dispatch callbacks use for [state] and [mutableState]. */
    val uiState: StateFlow<OrderState> get() = state
    val mutableUiState: MutableStateFlow<OrderState> get() = mutableState

    /** The order being made, as the dispatch callbacks read it (the same object as [orderModel]). */
    val order: OrderModel get() = orderModel

    /** The catalog the order's titles are looked up in. */
    val catalog: CatalogRepository get() = catalogRepository

    /** The thumbnail address of the order's service. */
    var thumbnailUrl: String? = null

    fun isFavoritesEnabled(): Boolean = orderModel.mFavorites

    private val mutableEvents = MutableSharedFlow<OrderEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<OrderEvent> = mutableEvents

    val screenTimer = ScreenTimer()
    val accountProvider = AccountProvider(serviceManager)
    val catalogRepository = CatalogRepository()

    /** The name the order's reload (ActionRunnable) uses for [catalogRepository]. */
    @JvmField
    val repository: CatalogRepository = catalogRepository

    /** The failure of the last load of the order's titles; a reload clears it first. */
    var error: Throwable? = null

    /** Set by the screen; called when the hotspot status changes. */
    var mirovikObserver: HotspotManager.Observer? = null

    /** The titles of the catalog (newest first); null until loaded. */
    var newspapers: List<IssueInfo>? = null
        private set

    /** The titles the user follows, as (service, cid) pairs. */
    private val following = LinkedHashSet<Pair<Service?, String?>>()

    fun setState(state: OrderState) {
        mutableState.value = state
    }

    fun sendEvent(event: OrderEvent) {
        if (!mutableEvents.tryEmit(event)) {
            Timber.w("Order event dropped: %s", event)
        }
    }

    /** The Java callers' name for [onAction]. */
    fun dispatch(action: Any) {
        if (action is OrderAction) onAction(action) else Timber.w("Not an order action: %s", action)
    }

    fun favorites(): Collection<Pair<Service?, String?>> = following

    fun onAction(action: OrderAction) {
        val current = state.value
        when (action) {
            is OrderAction.OkButtonClicked -> {
                if (current.isBusy || current.isLoading) return
                if (orderModel.mForceDownload || action.tag == TAG_DOWNLOAD) {
                    sendEvent(OrderEvent.DownloadIssue)
                } else {
                    onAction(OrderAction.Submit(if (current.subscribeChecked) OrderModel.MODE_SUBSCRIBE else OrderModel.MODE_OPEN))
                }
            }
            is OrderAction.Submit -> submit(action)
            is OrderAction.IssueSelected -> selectIssueDate(action.dateInfo)
            is OrderAction.PurchaseAllChecked -> setState(current.copy(subscribeChecked = action.checked))
            is OrderAction.ToggleChanged -> setState(current.copy(subscribeChecked = action.checked))
            is OrderAction.SupplementsChecked -> setState(current.copy(supplementsChecked = action.checked))
            is OrderAction.SetBusy -> setState(current.copy(isBusy = action.busy))
            OrderAction.ShowPaymentOptions, OrderPaymentsFragment.AddPaymentAction -> sendEvent(OrderEvent.ShowPaymentOptions)
            OrderAction.ProgressClicked -> sendEvent(OrderEvent.DownloadIssue)
            OrderAction.ThumbnailClicked -> if (current.calendarVisible) sendEvent(OrderEvent.ShowCalendar)
            OrderAction.Listen -> if (current.listenVisible) sendEvent(OrderEvent.OpenPlayer)
            OrderAction.FollowTapped -> toggleFollow()
            OrderAction.SignInRequested -> sendEvent(OrderEvent.OpenSignIn)
            OrderAction.SignInCompleted -> {
                orderModel.mAccount = accountProvider.getAccount()
                refresh()
            }
            OrderAction.Idle -> setState(current.copy(isBusy = false))
            is OrderAction.SelectNewspaper -> {
                orderModel.mSelectedNewspaper = action.newspaper
                orderModel.mResult.cid = action.newspaper.cid
                updateState()
            }
        }
    }

    /** Places the order: the screen hands it to the order flow, which asks the server. */
    fun proceed(mode: Int) {
        val result = orderModel.mResult
        if (orderModel.mSelectedNewspaper == null || result.selectedDate?.date == null) {
            sendEvent(OrderEvent.ShowMessage(AppContainer.getInstance().context.getString(com.pacificmagazines.newidea.R.string.order_select_issue)))
            return
        }
        setState(state.value.copy(isBusy = true))
        orderModel.mMode = mode
        sendEvent(OrderEvent.PlaceOrder(mode, true, orderModel.mForceDownload))
    }

    /** The title's issue days (get-issue-dates), asked once: the calendar offers them and [submit] checks the picked day. */
    val issueDates: Single<List<IssueDateInfo>> by lazy { articles.ArticlePresenter.getIssues(orderModel.mResult.service, orderModel.mResult.cid).cache() }

    /** Checks the picked day against the title's issue days first: one without an issue gets DateUnavailable (CallbackDispatcher kind 14). */
    private fun submit(action: OrderAction.Submit) {
        val date = orderModel.mResult.selectedDate?.date ?: return proceed(action.payload)
        val day = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US)
        disposables.add(issueDates
            .map { dates -> ze.OrderResponse().apply {
                dates.filterTo(items) { it.date != null && day.format(it.date) == day.format(date) }
                if (items.isEmpty()) message = AppContainer.getInstance().context.getString(com.pacificmagazines.newidea.R.string.order_date_unavailable)
            } }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ account.details.CallbackDispatcher(this, action, 14).accept(it) }) { proceed(action.payload) })
    }

    fun selectIssueDate(dateInfo: IssueDateInfo) {
        orderModel.mResult.selectedDate = dateInfo
        updateState()
    }

    private fun toggleFollow() {
        val key = Pair(orderModel.mResult.service, orderModel.mResult.cid)
        if (!following.remove(key)) following.add(key)
        setState(state.value.copy(isFollowing = following.contains(key)))
        // kept as the title's favourite mark in the service's catalog, as the title's page keeps it
        val cid = key.second ?: return
        disposables.add(favorites.FavoriteRepository(5).setFavorite(key.first, cid, following.contains(key))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe({}, { Timber.e(it) }))
    }

    /** Chooses the title and the service again from what the model holds, then updates the state. */
    fun refresh() {
        val cid = orderModel.mResult.cid
        val loaded = newspapers
        if (cid != null && loaded != null) {
            orderModel.mSelectedNewspaper = loaded.firstOrNull { it.cid == cid } ?: orderModel.mSelectedNewspaper
        }
        if (orderModel.mResult.service == null) {
            orderModel.mResult.service = orderModel.mAccount ?: serviceManager.getCurrentService()
        }
        updateState()
    }

    fun startLoading() {
        setState(OrderState.Loading)
    }

    fun onNewspapersLoaded(items: List<IssueInfo>) {
        newspapers = items
        // the titles followed are the favourites of the service's catalog the titles were read from
        val service = orderModel.mResult.service ?: orderModel.mAccount ?: serviceManager.getCurrentService()
        items.filter { it.isFavorite }.forEach { following.add(Pair(service, it.cid)) }
        refresh()
    }

    /** Drops the loaded titles and shows the loading state until [onLatestIssuesLoaded] brings the new list. */
    fun reloadIssues() {
        newspapers = null
        orderModel.loading = true
        updateState()
    }

    /** The latest issues the reload asked for (order.OrderConsumer kind 1): they become the order's titles. */
    fun onLatestIssuesLoaded(items: List<IssueInfo>) {
        orderModel.loading = false
        onNewspapersLoaded(items)
    }

    fun onMirovikChanged() = refresh()

    fun onCatalogChanged(event: CatalogChangedEvent) {
        newspapers = null
        refresh()
    }

    fun onOrderInfoUpdated(event: OrderInfo.UpdateEvent) {
        if (event.cid == null || event.cid == orderModel.mResult.cid) refresh()
    }

    fun onAuthorizationChanged(event: AuthorizationChangedEvent) {
        orderModel.mAccount = accountProvider.getAccount()
        orderModel.mResult.service = null
        refresh()
    }

    fun onDownloadProgress(event: DownloadProgressEvent) {
        if (event.cid == orderModel.mResult.cid && event.isFinished()) {
            setState(state.value.copy(isBusy = false))
        }
    }

    /** Nothing runs in the background between screens: the bus subscriptions are the screen's. */
    fun subscribeToUpdates() {
        updateState()
    }

    private fun updateState() {
        val newspaper = orderModel.mSelectedNewspaper
        val context = AppContainer.getInstance().context
        val hasIssue = newspaper != null && orderModel.mResult.selectedDate?.date != null
        val service = orderModel.mResult.service
        val signedIn = service != null && !service.isAnonymous()
        setState(
            state.value.copy(
                isLoading = (newspapers == null && newspaper == null) || orderModel.loading,
                title = newspaper?.title,
                okButtonText = context.getString(
                    if (orderModel.mForceDownload) com.pacificmagazines.newidea.R.string.order_download
                    else com.pacificmagazines.newidea.R.string.order_open
                ),
                okButtonTag = if (orderModel.mForceDownload) TAG_DOWNLOAD else TAG_OPEN,
                okButtonVisible = newspaper != null,
                okButtonEnabled = hasIssue,
                isFollowing = following.contains(Pair(service, orderModel.mResult.cid)),
                calendarVisible = newspaper != null && appConfig.settings?.hideOrderCalendar != true,
                subscribeVisible = signedIn,
                supplementsVisible = signedIn && state.value.subscribeChecked,
                paymentOptionsVisible = appConfig.appMode?.purchasesEnabled == true,
                listenVisible = newspaper != null && newspaper.radioDisabled == 0 &&
                    service != null && !service.isRestricted(),
            )
        )
    }

    override fun onCleared() {
        disposables.clear()
        screenTimer.stop()
    }

    /** How long the screen was shown, for the analytics. */
    class ScreenTimer {
        private var startedAt = 0L
        var shownMillis = 0L
            private set

        fun start() {
            if (startedAt == 0L) startedAt = SystemClock.elapsedRealtime()
        }

        fun stop() {
            if (startedAt != 0L) {
                shownMillis += SystemClock.elapsedRealtime() - startedAt
                startedAt = 0L
            }
        }
    }

    /** The account the order is made with: the current service. */
    class AccountProvider(private val serviceManager: ServiceManager) {
        fun getAccount(): Service? = serviceManager.getCurrentService()
    }

    /** The catalog's titles for a filter, loaded off the main thread by the caller's scheduler. */
    class CatalogRepository {
        fun getNewspapers(filter: NewspaperFilter): Single<List<IssueInfo>> = Single.fromCallable {
            val found: List<IssueInfo> = AppContainer.getInstance().getNewspaperProvider().filter(filter, null)
            found
        }

        /** The latest issues of the filter's titles (the filter says latestOnly and the sort), as the reload reads them. */
        fun getLatestIssues(filter: NewspaperFilter): co.v_2<List<IssueInfo>> = co.v_2.of(getNewspapers(filter))

        /** The catalog titles that match the filter, read now; cancel is handed on to the query. */
        fun find(filter: NewspaperFilter, cancel: Any?): List<Newspaper> =
            AppContainer.getInstance().getNewspaperProvider().filter(filter, cancel)
    }

    companion object {
        const val TAG_OPEN = "open"
        const val TAG_DOWNLOAD = "download"
    }
}
