/*
 * Shows the order screen for one title issue, identified by a cid and an issue date taken from
 * args or from saved state. onCreateView builds an IssueDetailViewModel around the order service
 * and fills in its newspaper and OrderState. It then sizes the thumbnail and binds views to the
 * view model's Rx streams, adding each subscription to subscription. The view model is attached to
 * the activity on resume, and on attach once it exists; its downloadSource is cleared on pause and
 * destroy. The subscribe switch shares the subscribed and isUpdating flags with stream callbacks,
 * which tells programmatic changes apart from user ones.
 */
package app.handlers

import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.api.AccountLoader
import app.api.SubscriptionApi
import app.auth2.OrderHelper
import app.ixnotor.SubscriptionRepository
import app.component2.AppContainer
import app.di.AppComponentHolder
import app.di.AppComponentImpl
import fragments.BaseFragment
import com.google.android.material.button.MaterialButton
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo
import com.evsanor.pressreader.android.oem.publications.thumbnail.view.OrderThumbnailView
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress
import com.evsanor.pressreader.android.view.CalendarView
import com.pacificmagazines.newidea.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import kotlin.math.max
import library.IssueDetailViewModel
import services.ServiceHolder
import timber.log.Timber
import util.Density

/**
 * Order details fragment.
 */
class OemOrderFragment @JvmOverloads constructor(bundle: Bundle? = null) : EmptyClickListener(bundle) {

    private lateinit var viewModel: IssueDetailViewModel

    /**
     * Tracks the subscribe switch. The user's toggle sets it, and a change of issue date clears
     * it.
     */
    private var subscribed: Boolean = false

    /** True only while a state update, not the user, sets the subscribe switch (f_2 kind 8). */
    @JvmField
    var isUpdating: Boolean = false

    private val stateCidKey = "StateCidKey"
    private val stateIssueDateKey = "StateIssueDateKey"

    /**
     * Set in init from the args and replaced in onCreateView by saved state. Both cid and
     * issueDate must be set before the view-model setup reads them.
     */
    private var cid: String

    private lateinit var issueDate: Date

    init {
        cid = args.getString("new_order_cid", null)

        val dateStr = args.getString("new_order_date", null)
        try {
            // The args carry the date as yyyyMMdd under Locale.US. A parse failure is only logged,
            // which leaves issueDate unset.
            val df = SimpleDateFormat("yyyyMMdd", Locale.US)
            issueDate = df.parse(dateStr) as Date
        } catch (e: Exception) {
            Timber.tag("OemOrderFragment").e(e)
        }

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model is made in onCreateView; onResume attaches the activity again then.
        if (this::viewModel.isInitialized) activityAsBase?.let {
            viewModel.attachActivity(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppComponentHolder.holder.current()?.let {
            val orderService = (it as AppComponentImpl).coreComponent.orderService()
            Objects.requireNonNull(orderService, "Cannot return null from a non-@Nullable component method")
            viewModel = IssueDetailViewModel(orderService)
        }

        // Restore state.
        if (savedInstanceState != null) {
            cid = savedInstanceState.getString(stateCidKey, "")
            issueDate = Date(savedInstanceState.getLong(stateIssueDateKey))
        }

        // Inflate view.
        val root = inflater.inflate(R.layout.oem_order_view, container, false)
        // An empty click listener makes the root clickable, so touches on its blank areas stop
        // here instead of reaching views beneath the fragment.
        root.setOnClickListener { }

        root.findViewById<Toolbar>(R.id.toolbar).apply {
            val backIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_black_24dp)
            val colorTypedValue = TypedValue()
            // The back arrow is tinted with the theme's colorTintPrimary. Q and later use a
            // BlendModeColorFilter, and older releases use the PorterDuff form of the same
            // SRC_ATOP tint.
            context.theme.resolveAttribute(
                R.attr.colorTintPrimary,
                colorTypedValue,
                true
            )

            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                backIcon?.colorFilter =
                    BlendModeColorFilter(colorTypedValue.data, BlendMode.SRC_ATOP)
            } else {
                backIcon?.setColorFilter(colorTypedValue.data, PorterDuff.Mode.SRC_ATOP)
            }
            navigationIcon = backIcon
            setNavigationOnClickListener { navigateBackOrFinish() }
        }

        val sizePoint = Density.screenSize(root.context)

        viewModel.apply {
            // Loading is raised before the setup below and lowered right after updateOrderInfo.
            setLoading(true)

            newspaper = AppContainer.current().newspaperProvider().getNewspaper(null, cid)
            newspaper.issueDate = this@OemOrderFragment.issueDate
            result = OrderHelper.OrderState()
            result.apply {
                publicationCode = cid
                // The view model's title (OrderState has a newspaper field of its own).
                issueDate = IssueDateInfo(viewModel.newspaper)
                service = ServiceHolder.current()

                // A status already cached on the service is reused, and only a missing one is
                // fetched.
                serviceInfo = if (service.subscriptionStatus == null) {
                    SubscriptionApi.fetchSubscriptionStatus(service)
                } else {
                    service.subscriptionStatus
                }

                // isRestored is true when the repository already holds a subscription for this
                // title on this service.
                isRestored =
                    SubscriptionRepository.findSubscription(publicationCode, service) != null
                // the delivery the subscribe switch orders or ends (ToggleCheckedListener mode 0): this title on this service
                target = publicationCode
                options = service
            }

            // Calculate thumbnail size.
            val hRatio = newspaper.height.toFloat() / (sizePoint.y - (200 * Density.density).toInt())
            val wRatio = newspaper.width.toFloat() / (sizePoint.x / 2)
            val ratio = max(hRatio, wRatio)
            cropWidth = (newspaper.width / ratio).toInt()
            cropHeight = (newspaper.height / ratio).toInt()

            // loadingState carries whether the newspaper supports radio, so the listen button
            // below is enabled only for such titles.
            loadingState.onNext(newspaper.isRadioSupported())
            updateOrderInfo()
            setLoading(false)
            // The calendar starts enabled unless the config's hideOrderCalendar setting is on.
            calendarVisible.onNext(!AppContainer.current().config().settings.hideOrderCalendar)
            updateGroupItem()
            updateDownloadState()
        }

        // The account for the current service loads on the io scheduler. onAccountLoaded runs on
        // success, and AccountObserver receives the outcome on the main thread.
        val accountRequest = AccountLoader.load(AppContainer.current().serviceProvider().currentService())
            .doOnSuccess { viewModel.onAccountLoaded(it) }
        subscription.add(
            ko.k_2(accountRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AccountObserver(viewModel, this, root))
        )


        // Toolbar listen button
        root.findViewById<View>(R.id.toolbar_listen).apply {
            subscription.add(
                viewModel.loadingState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { enabled: Boolean ->
                        alpha = if (enabled) 1f else 0.3f
                        isEnabled = enabled
                    }
            )

            setOnClickListener { viewModel.onListenClicked(this@OemOrderFragment) }
        }

        // Subscribe checkbox
        root.findViewById<SwitchCompat>(R.id.order_cb_subscribe).apply {
            subscription.add(
                viewModel.dateChangedEvent
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        subscribed = false
                        // isUpdating is true around this programmatic uncheck, so the change
                        // listener does not pass it to the toggle. The listener still clears
                        // isSubscribed, re-enables the calendar and refreshes the group item.
                        isUpdating = true
                        isChecked = false
                        isUpdating = false
                    }
            )
            // the stored delivery and the outcome of a change set the switch (f_2 kind 8); a refusal shows its message
            subscription.add(viewModel.subscribedSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(com.braze.ui.inappmessage.f_2(this@OemOrderFragment, this, 8)))
            subscription.add(viewModel.errorSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(app.dispatch2.PageEventConsumer(this@OemOrderFragment, 24)))
            subscription.add(viewModel.loadingSubject.subscribe { loading = it })
            val toggle = ToggleCheckedListener(this@OemOrderFragment, viewModel, 0)

            // This runs for user and programmatic changes alike. Unchecking always re-enables the
            // calendar and refreshes the group item, whatever caused it.
            setOnCheckedChangeListener { button, checked ->
                subscribed = checked
                viewModel.isSubscribed = checked
                if (!checked) {
                    viewModel.calendarVisible.onNext(true)
                    viewModel.updateGroupItem()
                }
                // the user's change orders or ends the title's delivery (create-order2)
                if (!isUpdating) toggle.onCheckedChanged(button, checked)
            }
        }

        // Calendar
        root.findViewById<CalendarView>(R.id.calendar_view).apply {
            subscription.add(
                viewModel.calendarVisible
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { visible: Boolean ->
                        dataSource = viewModel.calendarDataSource
                        selectedDate = viewModel.newspaper.issueDate
                        enabledClick = visible
                        isEnabled = visible
                    }
            )
        }

        subscription.add(
            viewModel.visibleState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { visible: Boolean ->
                    view?.isVisible = visible
                }
            )

        // OK button
        root.findViewById<MaterialButton>(R.id.order_btn_ok).apply {
            subscription.add(
                viewModel.progressState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { visible: Boolean -> isVisible = visible }
            )
            setOnClickListener { viewModel.onOkClicked() }
        }

        // Download progress
        root.findViewById<NewspaperDownloadProgress>(R.id.order_download_progress).apply {
            subscription.add(
                viewModel.downloadStateSource
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { visible: Boolean -> isVisible = visible }
            )

            subscription.add(
                viewModel.reloadEvent
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { requestLayout() }
            )

            subscription.add(
                viewModel.downloadProgressState
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { invalidate() }
            )

            setOnClickListener { viewModel.onDownloadClicked() }
        }

        subscription.add(viewModel.searchResult
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view?.findViewById<OrderThumbnailView>(R.id.thumbnailView)?.refresh() })

        subscription.add(
            viewModel.issueDateState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { date: Date -> viewModel.updateDate(date) }
        )

        root.findViewById<OrderThumbnailView>(R.id.thumbnailView).apply {
            refresh()
        }

        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.downloadSource.set(null)
    }

    override fun onPause() {
        super.onPause()
        // Both onPause and onDestroy set downloadSource to null, so it is cleared whenever the
        // fragment leaves the foreground.
        viewModel.downloadSource.set(null)
    }

    override fun onResume() {
        super.onResume()
        // Attaches on every resume, including the first one after onAttach skipped it because the
        // view model did not yet exist.
        activityAsBase?.let {
            viewModel.attachActivity(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Save cid and issueDate
        outState.putString(stateCidKey, cid)
        // The date is saved as epoch milliseconds, which onCreateView turns back into a Date.
        // issueDate must already be set when this runs.
        outState.putLong(stateIssueDateKey, issueDate.time)
    }

    companion object {
        /** The companion under the name the click handlers read. */
        @JvmField
        val companion: Companion = this
    }
}
