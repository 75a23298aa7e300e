/*
 * Runs the order screen for one publication issue, where the user picks a date, orders, downloads,
 * follows or subscribes. onCreate pulls dependencies from the app component. onBindingCreated then
 * copies the launch arguments into the view model's orderModel, subscribes to bus events, starts
 * loading and builds the views. Every view listener sends an OrderAction through dispatchAction to
 * viewModel.onAction, and the view model's state and events flows come back to renderState and
 * handleEvent. Placing an order and queueing a download go through the SignInListener, which
 * listenerHolder holds only between onResume and onPause.
 */
package app.order

import app.dispatch2.BaseActivity
import app.analytics.firebase.AnalyticsTracker
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.AppComponent
import app.component2.AppContainer
import app.ComponentHolder
import app.base.BaseFragment
import bus.RxBus
import app.reader.newspaper.IssueInfo
import catalog.ServiceCatalog
import com.google.android.material.button.MaterialButton
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo
import app.binding.OrderBinding
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress
import com.evsanor.pressreader.android.view.CalendarView
import com.pacificmagazines.newidea.R
import dispatch.ActivityDispatchCallback
import dispatch.DownloadAction
import dispatch.LibraryGroupItem
import dispatch.QueueCallback
import download.DownloadListener
import events.AuthorizationChangedEvent
import events.CatalogChangedEvent
import events.DownloadProgressEvent
import helpers.ListenerHolder
import helpers.LocationHelper
import ee.HotspotManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import model.OrderModel
import permissions.PermissionUtils
import articles.ArticlePresenter
import app.auth2.NotificationHelper
import services.OrderInfo
import app.settings.UserSettings
import timber.log.Timber
import types.PublicationType
import common.CatalogUtils
import util.Density
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.Objects

class OrderFragment : BaseFragment<OrderBinding>() {
	/**
	 * Assigned in onCreate. The viewModels delegate reads it on the first access to viewModel, so
	 * viewModel must not be touched before onCreate has run.
	 */
	private lateinit var viewModelProvider: ViewModelProvider.Factory
	private lateinit var notificationHelper: NotificationHelper
	private lateinit var mirovikController: HotspotManager
	private lateinit var settings: AnalyticsTracker
	private lateinit var tracker: UserSettings

	/**
	 * Lazy so that requireContext() is called only on first use, once the fragment is attached.
	 */
	private val locationHelperLazy = lazy { LocationHelper(requireContext(), false) }
	val locationHelper: LocationHelper
		get() = locationHelperLazy.value

	val viewModel: OrderViewModel by viewModels { viewModelProvider }

	private var tooltip: Tooltip? = null
	private var downloadProgress: NewspaperDownloadProgress? = null
	private var calendarView: CalendarView? = null
	private var subscribeSwitch: SwitchCompat? = null
	private var supplementsSwitch: SwitchCompat? = null
	private var subscribeSplitter: View? = null
	private var paymentLoader: ProgressBar? = null
	private var paymentOptionsLink: TextView? = null
	private var okButton: MaterialButton? = null
	private var serviceSpinner: Spinner? = null
	private var serviceSplitter: View? = null

	/**
	 * Holds a SignInListener from onResume until onPause and is empty the rest of the time;
	 * queueDownload, placeOrder and downloadSelectedIssue depend on it.
	 */
	private val listenerHolder = ListenerHolder()

	// fragment state
	var isTablet = false
	var firstRun = true
	private val stateByType = EnumMap<OrderModel.Purchase.Section, Any>(OrderModel.Purchase.Section::class.java)
	private val downloadCallback = DownloadCallback()
	private var progressDialog: ProgressDialog? = null
	private var hasPendingState: Boolean = false
	private var pendingCount: Int = 0
	private val pendingByType = EnumMap<OrderModel.Purchase.Section, Any>(OrderModel.Purchase.Section::class.java)
	private var orderPlaced: Boolean = false

	override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> OrderBinding {
		return OrderBinding::inflate
	}

	override fun onBindingCreated(binding: OrderBinding) {
		val context = activity

		val inflater = LayoutInflater.from(context)
		// Stays null when there is no date argument or when parsing fails.
		var date: Date? = null
		val inflated = inflater.inflate(R.layout.tooltip_order, null)
		// Inflated with no parent; the Tooltip owns the popup, which onResume shows and onDestroy
		// dismisses.
		tooltip = Tooltip(context, this, inflated)

		val model = viewModel
		val stateOwner = viewLifecycleOwner
		// repeatOnLifecycle cancels collection when the view stops and restarts it on start, so
		// renderState and handleEvent only run while the view is at least STARTED.
		stateOwner.lifecycleScope.launch {
			stateOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				model.state.collect { renderState(it) }
			}
		}
		val eventsOwner = viewLifecycleOwner
		eventsOwner.lifecycleScope.launch {
			eventsOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
				model.events.collect { handleEvent(it) }
			}
		}

		// Stopped in both onDestroyView and onDestroy.
		viewModel.screenTimer.start()

		// get original args
		val reloadCatalog: Boolean = args.getBoolean("reloadCatalog", false)
		val cid: String? = args.getString("new_order_cid")
		args.getString("title")
		val favorites: Boolean = args.getBoolean("favorites", false)
		val orderDate: String? = args.getString("new_order_date")
		val forceDownload: Boolean = args.getBoolean("forceDownload", false)

		val orderViewModel = viewModel
		// Each service's catalog is invalidated before refresh(), so the refresh reads fresh
		// catalog data.
		if (reloadCatalog) {
			for (service in orderViewModel.serviceManager.getServices(false) as ArrayList<Service>) {
				ServiceCatalog.invalidate(service, true)
			}
		}
		// The account, cid, favorites flag, date, forceDownload and services all go into the model
		// before refresh(), so the refresh sees the launch arguments.
		orderViewModel.orderModel.mAccount = orderViewModel.accountProvider.getAccount()
		val orderModel = orderViewModel.orderModel
		orderModel.mResult.cid = cid
		orderModel.mFavorites = favorites
		if (orderDate != null) {
			// the date may come with "/" or "-" separators
			val plainDate = orderDate.replace("/", "").replace("-", "")
			val result = orderViewModel.orderModel.mResult
			// Locale.US keeps digit parsing independent of the device locale.
			val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
			try {
				date = format.parse(plainDate)
			} catch (e: ParseException) {
				Timber.e(e)
			}
			// Built even when parsing failed, with a null date; placeOrder and
			// downloadSelectedIssue then do nothing, because both require a non-null date.
			result.selectedDate = IssueDateInfo(date)
		}
		val updatedModel = orderViewModel.orderModel
		updatedModel.mForceDownload = forceDownload
		updatedModel.mServices = orderViewModel.serviceManager.getServices(false) as ArrayList<Service>
		orderViewModel.refresh()
		// The observer is kept on the view model and its registration joins the view model's
		// disposables, like the bus subscriptions below.
		val mirovikObserver = HotspotManager.Observer { orderViewModel.onMirovikChanged() }
		orderViewModel.mirovikObserver = mirovikObserver
		orderViewModel.disposables.add(orderViewModel.mirovikController.registerObserver(mirovikObserver))
		// Each bus stream is delivered on the main thread, and errors are logged by the second
		// handler so they do not reach RxJava's global error handler.
		orderViewModel.disposables.add(
			RxBus.instance.listen(CatalogChangedEvent::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ orderViewModel.onCatalogChanged(it) }, { Timber.e(it) })
		)
		orderViewModel.disposables.add(
			RxBus.instance.listen(OrderInfo.UpdateEvent::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ orderViewModel.onOrderInfoUpdated(it) }, { Timber.e(it) })
		)
		orderViewModel.disposables.add(
			RxBus.instance.listen(AuthorizationChangedEvent::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ orderViewModel.onAuthorizationChanged(it) }, { Timber.e(it) })
		)
		orderViewModel.disposables.add(
			RxBus.instance.listen(DownloadProgressEvent::class.java)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({ orderViewModel.onDownloadProgress(it) }, { Timber.e(it) })
		)
		orderViewModel.subscribeToUpdates()
		// Newspapers load only when the view model has none yet, so a recreated view reuses the
		// loaded list. The filter asks for recent newspapers only, fetched on the io scheduler and
		// delivered on the main thread, with the state set to Loading meanwhile.
		if (orderViewModel.newspapers == null) {
			val mode = NewspaperFilter.Mode.Recently
			val filter = NewspaperFilter(mode)
			filter.types = listOf(PublicationType.Newspaper)
			orderViewModel.disposables.add(
				orderViewModel.catalogRepository.getNewspapers(filter)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { orderViewModel.onNewspapersLoaded(it) }
			)
			orderViewModel.setState(OrderState.Loading)
			orderViewModel.startLoading()
		}

		// available height: screen minus status bar and action bar
		val point: Point = Density.getScreenSize(getContext())
		val width = point.x
		val height = point.y - Density.getStatusBarHeight(getContext())
		val value = TypedValue()
		getContext()?.theme?.resolveAttribute(com.facebook.login.R.attr.actionBarSize, value, true)
		locationHelper.setSize(
			width,
			height - TypedValue.complexToDimensionPixelSize(value.data, requireContext().resources.displayMetrics),
			1
		)

		setupViews()

		// setupViews has already run at this point, so on phones the empty listener replaces the
		// masthead-width listener it set on the thumbnail.
		if (!isTablet) {
			binding.orderThumbnail.setListener { }

			val topPadding = resources.getDimension(R.dimen.publication_details_masthead_toolbar_offset)

			binding.orderAppbar?.addOnOffsetChangedListener(
				AppBarListener(binding, topPadding)
			)
		}
	}

	/**
	 * Must run before onBindingCreated reads isTablet. setupListeners runs first because it
	 * assigns okButton, downloadProgress and the switches.
	 */
	fun setupViews() {
		isTablet = binding.orderCoordinator.tag.equals("tablet")

		setupListeners()

		with(binding) {
			// thumbnail
			orderThumbnail.thumbnailRoot = thumbnailTitleLayout
			thumbnailTitleLayout?.visibility = View.INVISIBLE
			orderThumbnail.gradient = orderMiroVikLogo
			orderMiroVikLogo?.visibility = View.INVISIBLE
			// The thumbnail calls back on this listener so the masthead width is recalculated.
			orderThumbnail.setListener { updateMastheadWidth() }

			if (Density.isLargeScreen()) {
				orderThumbnail.setOnClickListener { dispatchAction(OrderAction.ThumbnailClicked) }
			}

			orderGestureOverlayView?.setOnTouchListener(OrderTouchListener(this@OrderFragment))
		}

		updateMastheadWidth()

		with(binding) {
			val checkboxLayout: ViewGroup = root.findViewById(R.id.order_checkboxes_buttons_layout)
			// Only large-screen phone layouts get the 16 dp left margin.
			if (!isTablet && Density.isLargeScreen()) {
				val params = (checkboxLayout.layoutParams as ViewGroup.MarginLayoutParams)
				params.leftMargin = (16 * Density.density).toInt()
			}

			val calendar = root.findViewById<CalendarView?>(R.id.calendarView)
			calendarView = calendar
			if (isTablet && calendar != null) {
				// no closing button on tablets
				calendar.closeButton?.visibility = View.GONE
			}
			// A picked date becomes an IssueSelected action. The calendar treats the title as a
			// favorite when the current (service, cid) pair is among the view model's favorites.
			calendarView?.setListener(object : CalendarView.Listener {
				override fun onDateSelected(date: Date) {
					dispatchAction(OrderAction.IssueSelected(dateInfo = IssueDateInfo(date)))
				}

				override fun isFavorite(): Boolean {
					val model = viewModel
					val service = model.orderModel.mResult.service
					val cid = model.orderModel.mResult.cid
					return model.favorites().contains(Pair(service, cid))
				}
			})
			// the calendar offers the title's issue days
			calendarView?.let { viewModel.disposables.add(app.calendar.IssueCalendarPresenter(it).load(viewModel.issueDates, viewModel.orderModel.mResult.selectedDate?.date)) }

			// These are the same views setupListeners already looked up; setupListeners is where
			// their change listeners are attached.
			subscribeSwitch = root.findViewById<SwitchCompat?>(R.id.order_cb_subscribe)
			supplementsSwitch = root.findViewById<SwitchCompat?>(R.id.order_cb_include_supplements)
			subscribeSplitter = root.findViewById<View?>(R.id.order_cb_subscribe_splitter)

			serviceSpinner = root.findViewById<Spinner?>(R.id.service_spinner)
			serviceSplitter = root.findViewById<View?>(R.id.service_spinner_splitter)
		}
	}

	/**
	 * Does nothing unless the layout has the large-landscape scroll view. The width is the helper
	 * width minus the scroll view's width minus 80 dp, capped at 470 dp. Example at density 2:
	 * 2560 - 1200 - 160 = 1200 px, which exceeds 940 px, so 940 is used.
	 */
	fun updateMastheadWidth() {
		with(binding) {
			val largeLandScrollView = orderRootScrollViewLargeLand ?: return
			val width = locationHelper.width - largeLandScrollView.layoutParams.width - 80 * Density.density
			val params = orderThumbnail.layoutParams
			val preferredWidth = 470 * Density.density
			params.width = (if (preferredWidth > width) width else preferredWidth).toInt()
			orderThumbnail.requestLayout()
		}
	}

	/**
	 * The request code is ignored; only a result code of 1024 dispatches SignInCompleted.
	 */
	@Suppress("OVERRIDE_DEPRECATION")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (resultCode == 1024) {
			dispatchAction(OrderAction.SignInCompleted)
		}
	}

	/**
	 * Following shows the "following" text in white; otherwise the "follow" text is shown in the
	 * main green color.
	 */
	fun updateFollowButton(following: Boolean) {
		val followButton = binding.orderscreenFollowButton
		followButton.setText(
			if (following) {
				R.string.following
			} else {
				R.string.follow
			}
		)
		val color = if (following) {
			ContextCompat.getColor(requireContext(), R.color.white)
		} else {
			ContextCompat.getColor(requireContext(), R.color.pressreader_main_green)
		}

		followButton.setTextColor(color)
	}

	/**
	 * Proceeds only with a selected newspaper, a non-null date, a non-empty cid and a registered
	 * listener, so it has no effect outside the onResume–onPause window. It sets mMode to 3 before
	 * queueing.
	 */
	fun downloadSelectedIssue() {
		val orderModel = viewModel.orderModel
		val result = orderModel.mResult
		val selectedDate = result.selectedDate
		if (selectedDate != null && selectedDate.date != null && orderModel.mSelectedNewspaper != null) {
			val cid: CharSequence = result.cid
			if (cid.isNotEmpty()) {
				if (listenerHolder.listener == null) {
					return
				}
				orderModel.mMode = 3
				queueDownload(
					orderModel.mSelectedNewspaper,
					orderModel.mResult.selectedDate.date,
					orderModel.mResult.service
				)
			}
		}
	}

	/**
	 * A null tag keeps the button's previous tag, which the click handler later sends with
	 * OkButtonClicked.
	 */
	fun setOkButtonText(text: String, tag: String?) {
		okButton?.text = text
		if (tag != null) {
			okButton?.tag = tag
		}
	}

	companion object {
		const val NO_POSITION = 0

		/** Read by the click handler next to the fragment; no flags are set. */
		const val FLAG = 0
	}

	/** The ok button's action, taken only while the button shows and is enabled. */
	fun submitOrderIfReady() {
		val button = okButton ?: return
		if (button.isVisible && button.isEnabled) {
			dispatchAction(OrderAction.OkButtonClicked(button.tag as? String))
		}
	}

	/**
	 * Each core component result is checked, so a null result throws NullPointerException here.
	 * The analytics tracker is stored in the field named settings, and the user settings in the
	 * field named tracker.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val component = ComponentHolder.instance.get() as AppComponent
		viewModelProvider = component.viewModelProviderFactory.get()
		notificationHelper = component.notificationHelperProvider.get()

		val hotspotManager = component.coreComponent.getHotspotManager()
		Objects.requireNonNull(hotspotManager, "Cannot return null from a non-@Nullable component method")
		mirovikController = hotspotManager

		val userSettings = component.coreComponent.getUserSettings()
		Objects.requireNonNull(userSettings, "Cannot return null from a non-@Nullable component method")
		tracker = userSettings

		val analyticsTracker = component.coreComponent.getAnalyticsTracker()
		Objects.requireNonNull(analyticsTracker, "Cannot return null from a non-@Nullable component method")
		settings = analyticsTracker
	}

	/**
	 * The dismiss listener is cleared before dismissing, so tearing down the popup does not run
	 * the tooltip's own dismiss handling.
	 */
	override fun onDestroy() {
		super.onDestroy()
		viewModel.screenTimer.stop()
		tooltip?.let {
			it.popup.setOnDismissListener(null)
			it.popup.dismiss()
		}
		tooltip = null
	}

	/**
	 * Removes the tooltip's pending hide runnable from the shared handler so it does not run after
	 * the view is gone. The timer is stopped here and again in onDestroy.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		tooltip?.let { CatalogUtils.getHandler().removeCallbacks(it.hideRunnable) }
		viewModel.screenTimer.stop()
	}

	/**
	 * After this call, order and download requests return early or, in queueDownload, fail on the
	 * missing listener until onResume sets a new one.
	 */
	override fun onPause() {
		super.onPause()
		listenerHolder.listener.detach()
		listenerHolder.set(null)
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		// Reacts only when fine location was among the requested permissions and is now granted,
		// then refreshes the hotspot location.
		if (permissions.contains("android.permission.ACCESS_FINE_LOCATION")) {
			if (PermissionUtils.hasPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION")) {
				mirovikController.updateLocation(activity, null)
			}
		}
	}

	/**
	 * A new SignInListener is created for the current activity on every resume. Any showing
	 * tooltip is dismissed silently and then shown again with a 1000 ms argument.
	 */
	override fun onResume() {
		super.onResume()

		listenerHolder.set(SignInListener(requireActivity()))

		downloadProgress?.refresh()
		tooltip?.apply {
			popup.setOnDismissListener(null)
			popup.dismiss()
		}
		tooltip?.show(1000L)
	}

	fun setupListeners() {
		with(binding) {
			toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
			toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

			toolbarListen?.setOnClickListener { dispatchAction(OrderAction.Listen) }

			root.findViewById<ImageButton?>(R.id.checkboxes_listen)?.setOnClickListener {
				dispatchAction(OrderAction.Listen)
			}

			orderscreenFollowButton.setOnClickListener { dispatchAction(OrderAction.FollowTapped) }

			// various
			okButton = root.findViewById(R.id.order_btn_ok)
			downloadProgress = root.findViewById(R.id.order_download_progress)

			val open: String = getString(R.string.order_open_desc)
			okButton?.contentDescription = open

			paymentOptionsLink = root.findViewById(R.id.see_all_payment_options)
			paymentLoader = root.findViewById(R.id.payment_options_loader)

			// The tag is sent as a String, or as null when it is missing or not a String.
			okButton?.setOnClickListener {
				dispatchAction(OrderAction.OkButtonClicked(okButton?.tag as? String))
			}
			paymentOptionsLink?.setOnClickListener { dispatchAction(OrderAction.ShowPaymentOptions) }

			downloadProgress?.setOnClickListener { dispatchAction(OrderAction.ProgressClicked) }

			// subscriptions
			val subscribe = root.findViewById<SwitchCompat?>(R.id.order_cb_subscribe)
			subscribeSwitch = subscribe
			// updatingViews marks changes made by renderState so that they do not echo back as
			// actions.
			subscribe?.setOnCheckedChangeListener { _, checked ->
				dispatchAction(OrderAction.PurchaseAllChecked(checked = checked))
			}
			val supplements = root.findViewById<SwitchCompat?>(R.id.order_cb_include_supplements)
			supplementsSwitch = supplements
			supplements?.setOnCheckedChangeListener(SupplementsListener(this@OrderFragment))
		}
	}

	/**
	 * Requires a registered listener; the !! throws if called after onPause. A readable,
	 * uncorrupted, not-removed local edition with a non-zero downloaded size is handed straight to
	 * the listener. Otherwise a silent, auto-opening DownloadAction is built.
	 */
	fun queueDownload(newspaper: IssueInfo, issueDate: Date?, service: Service?) {
		val listener = listenerHolder.listener!!
		val noServiceName: String? = null

		val edition = if (issueDate == null) {
			null
		} else {
			// Without an issue date there is no library lookup, so the download path is always
			// taken.
			AppContainer.getInstance().getMyLibraryCatalog().getItem(newspaper.cid, issueDate)
		}

		if (edition != null && edition.downloadedSize != 0L && !edition.isRemoved && !edition.isCorrupted && edition.isReadable()) {
			listener.queueDownload(edition.title, edition.cid, edition.issueDate, service)
		} else {
			val newspaperInfo = NewspaperInfo()
			newspaperInfo.cid = newspaper.cid
			newspaperInfo.issueDate = issueDate
			// With no service, the name is null and the action's service comes from
			// getServiceByName(null).
			newspaperInfo.serviceName = if (service != null) service.name else noServiceName
			newspaperInfo.title = newspaper.title

			val entry = DownloadAction.Entry(newspaperInfo)
			entry.autoOpen = true
			val action = AppContainer.getInstance().createDownloadAction(listener.activity)
			action.cid = newspaper.cid
			action.add(entry)
			action.issueDate = newspaperInfo.issueDate
			action.service = AppContainer.getInstance().getServiceManager().getServiceByName(newspaperInfo.serviceName)
			action.silent = true
			// QueueCallback receives the same listener, newspaper, date and service so it can
			// continue the request when the download action reports back.
			action.callback = QueueCallback(listener, newspaper, issueDate, service)
			action.start()
		}
	}

	fun setOkButtonState(visible: Boolean, enabled: Boolean) {
		okButton?.isVisible = visible
		okButton?.isEnabled = enabled
	}

	/**
	 * Returns silently if the newspaper, cid, date or listener is missing. After the listener
	 * places the order, the progress view is refreshed, the busy flag is cleared, orderPlaced is
	 * set and the balance label is updated.
	 */
	fun placeOrder(mode: Int, queue: Boolean = true, downloadIssue: Boolean = false) {
		val value = viewModel.orderModel

		if (value.mSelectedNewspaper == null) return
		val cid: CharSequence = value.mResult.cid
		if (cid.isEmpty()) return
		val result = value.mResult
		val selectedDate = result.selectedDate ?: return
		val issueDate = selectedDate.date ?: return

		val callback = listenerHolder.listener ?: return

		callback.placeOrder(
			value.mSelectedNewspaper,
			issueDate,
			result.service,
			mode,
			queue,
			result.serviceInfo,
			downloadIssue
		)

		downloadProgress?.refresh()

		dispatchAction(OrderAction.SetBusy(false))

		orderPlaced = true

		ArticlePresenter.showBalance(binding.tvBalance)
	}

	/**
	 * The single path from views to the view model; every listener in this fragment goes through
	 * it.
	 */
	fun dispatchAction(action: OrderAction) {
		viewModel.onAction(action)
	}

	/** True while renderState sets the views, so the switches' own listeners send no action. */
	@JvmField
	var updatingViews = false

	/**
	 * The cast requires the host to be a BaseActivity; any other activity throws
	 * ClassCastException in onResume.
	 */
	inner class SignInListener constructor(activity: FragmentActivity) :
		ActivityDispatchCallback(activity as BaseActivity) {
		override fun onSignInRequested() {
			dispatchAction(OrderAction.SignInRequested)
		}
	}

	/**
	 * Exposes the progress view's library group item to the download code. A cancelled download
	 * clears the busy flag and refreshes the progress view.
	 */
	inner class DownloadCallback : DownloadListener {
		override val myLibraryGroupItem: LibraryGroupItem?
			get() = downloadProgress?.myLibraryGroupItem

		override fun onDownloadCancelled() {
			dispatchAction(OrderAction.SetBusy(false))
			downloadProgress?.refresh()
		}
	}
}
