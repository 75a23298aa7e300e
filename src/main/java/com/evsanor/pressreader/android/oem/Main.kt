/*
 * Runs the app's main screen as one activity with two router fragments. A content router holds the
 * navbar's screens. A dialog router stacked over it holds the splash, free-trial, consent,
 * destination-picker and sign-in steps. onCreate takes its dependencies from the Dagger component,
 * pushes the first dialog screen, starts background downloads and device authorization, and binds
 * the MainViewModel's splash, navigation and destination LiveData to methods that clear and refill
 * the dialog router. Fragment callbacks, activity results and dialog results feed back into the
 * view model, which emits the next step. Deep links are held until a service is active, then
 * resolved to pages or fetched articles.
 */
package com.evsanor.pressreader.android.oem

import app.analytics.firebase.AnalyticsTracker as EventTracker
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.articlemenu.FlowViewType
import app.auth.DeviceAuthorizer
import app.dispatch2.BaseActivity
import bus.EventBus
import app.api.SubscriptionApi
import app.auth2.ArticleInfo
import subscription.SubscriptionStatusEvent
import catalog.loaders.JsonMappers
import com.evsanor.pressreader.android.core.RouterFragment
import com.evsanor.pressreader.android.core.Service
import com.evsanor.pressreader.android.core.net.ApiRequest as RequestBuilder
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem
import com.pacificmagazines.newidea.R
import consent.ProfileFragment
import app.component2.AppContainer
import di.DaggerOemComponent
import di.DiHolder
import resources.ResourceUrlDownloader
import downloads.ResourceUrlTask
import events.AppDataHolder
import events.AppDataMapper
import events.ProfileDataHolder
import events.ProfileMapper
import feed.FeedFactory
import fragments.BaseFragment
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import links.DeepLinkHandler
import main.GdprAcceptedCallback
import main.MainViewModel
import main.NavigationEvent
import main.SignInResultCallback
import main.SplashState
import navigation.ActivityTracker
import navigation.Navbar
import navigation.NavigationListener
import app.onboarding.OnboardingStatusController
import app.ui.publications.PublicationsFragment
import app.download.PushManager
import services.AppUpdateManager
import app.auth2.ServiceManager
import app.settings.AccountManager
import app.settings.AppConfig
import app.settings.UserSettings
import splash.FreeTrialDialog
import app.handlers.FreeTrialExpiredFragment
import settings.SettingsViewModel
import splash.SplashDialog
import splash.SplashFragment
import timber.log.Timber
import app.analytics.firebase.AnalyticsTracker
import java.util.Objects

/**
 * Implements the listener interfaces the splash, profile and free-trial-expired fragments call
 * back through once their listener is this activity; the click, close and dismiss overrides below
 * are those callbacks.
 */
class Main : BaseActivity(), NavigationListener, SplashFragment.SplashListener,
        ProfileFragment.ProfileListener, FreeTrialExpiredFragment.Listener {

    companion object {
        const val DEFAULT_INT = 0
        /** The class-init marker the Java callbacks read before they use the activity. */
        const val FLAGS = 0
    }

    /**
     * onActivityResult routes on these request codes. destinationRequestCode is also passed to the
     * publications picker, and onNewIntent forwards signInRequestCode. The consent, app-update and
     * generic codes are only matched in onActivityResult.
     */
    private val destinationRequestCode = 4001
    private val consentRequestCode = 4002
    private val signInRequestCode = 4003
    private val appUpdateRequestCode = 4004
    private val genericRequestCode = 4005

    /**
     * Read from the app container on first use, which is navbar.init in onCreate.
     */
    private val navbar: Navbar by lazy {
        AppContainer.getInstance().navbar
    }

    /**
     * Holds every Rx subscription this activity starts: the bus listeners, the resource task, the
     * free-trial status, deep-link handling and the article fetch. onDestroy disposes them all
     * together.
     */
    private val disposables = CompositeDisposable()
    private lateinit var oemParams: AppConfig.OemBuildParams
    private lateinit var navigationBar: ViewGroup
    private lateinit var navigationBarContainer: ViewGroup
    internal lateinit var navigationController: ActivityTracker
    internal lateinit var dialogRouterFragment: RouterFragment
    internal lateinit var routerFragment: RouterFragment
    /**
     * Guards returnTopNews so that the top-news flow launches at most once per activity instance,
     * although both a closed splash and a successful registration call it.
     */
    private var topNewsLaunched = false
    /** A link that started Main before the app's registration answered: it is opened once the device is registered. */
    private var linkAfterRegistration: Intent? = null
    /**
     * Built once by showAuthorizationDialog and kept, so a retry from the internet dialog calls
     * authorize() again on the same object.
     */
    private var authorizationDialog: DeviceAuthorizer? = null
    /**
     * Non-null while a migration prompt exists. showMigrationDialog returns early on it, so only a
     * null here lets the prompt be built again (see onResume).
     */
    @JvmField var migrationDialog: AlertDialog? = null
    private var internetDialog: AlertDialog? = null
    /**
     * Created in onCreate. onResume asks it for update info, onActivityResult logs its failed
     * flow, and onDestroy unregisters it from its update manager.
     */
    private var appUpdateManager: AppUpdateManager? = null
    lateinit var viewModel: MainViewModel
    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var analyticsTracker: EventTracker
    lateinit var userSettings: UserSettings
    lateinit var appConfiguration: AppConfig
    lateinit var resourceUrlDownloader: ResourceUrlDownloader
    lateinit var deepLinking: DeepLinkHandler
    lateinit var configRepository: AnalyticsTracker
    lateinit var serviceManager: ServiceManager
    lateinit var accountManager: AccountManager
    lateinit var pushManager: PushManager
    /** The library catalog a background task refreshes (the injected pushManager). */
    lateinit var myLibraryCatalog: PushManager

    /**
     * Order matters here. The dependencies and the dark theme are set before super.onCreate and
     * setContentView, and the routers are read from their container views before anything is
     * pushed to them. The view model is created only after showAuthorizationDialog, so the
     * registration callbacks fetch it through the provider themselves.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must be present: every lateinit dependency below is assigned only inside
        // this block, and userSettings is read right after it.
        DiHolder.container.component?.let {
            val component = it as DaggerOemComponent
            viewModelProvider = component.viewModelFactoryProvider.get()
            analyticsTracker = component.eventTrackerProvider.get()
            // Each settings getter is checked with requireNonNull, so a null throws a
            // NullPointerException with this message here instead of failing later on first use.
            userSettings = Objects.requireNonNull(component.settings.userSettings(),
                    "Cannot return null from a non-@Nullable component method")
            appConfiguration = Objects.requireNonNull(component.settings.appConfig(),
                    "Cannot return null from a non-@Nullable component method")
            resourceUrlDownloader = Objects.requireNonNull(component.settings.resourceUrlDownloader(),
                    "Cannot return null from a non-@Nullable component method")
            // The deep-link handler is built here rather than injected, from the app config, a
            // pushManager from the provider, the OEM config and a new FeedFactory.
            deepLinking = DeepLinkHandler(
                    Objects.requireNonNull(component.settings.appConfig(),
                            "Cannot return null from a non-@Nullable component method"),
                    component.pushManagerProvider.get(),
                    Objects.requireNonNull(component.settings.oemConfig(),
                            "Cannot return null from a non-@Nullable component method"),
                    FeedFactory()
            )
            configRepository = Objects.requireNonNull(component.settings.analyticsTracker(),
                    "Cannot return null from a non-@Nullable component method")
            serviceManager = Objects.requireNonNull(component.settings.serviceManager(),
                    "Cannot return null from a non-@Nullable component method")
            accountManager = Objects.requireNonNull(component.settings.accountManager(),
                    "Cannot return null from a non-@Nullable component method")
            pushManager = component.pushManagerProvider.get()
            // myLibraryCatalog refers to the same object as pushManager.
            myLibraryCatalog = pushManager
        }

        // The theme is forced to dark on every start, overwriting the stored setting, before
        // applyTheme and super.onCreate run.
        userSettings.theme = UserSettings.Theme.DARK.ordinal
        applyTheme()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.oem_main)

        navigationController = AppContainer.getInstance().navigationController
        oemParams = appConfiguration.oemBuildParams
        navigationBar = findViewById(R.id.navigation_bar)
        navigationBarContainer = findViewById(R.id.navigation_bar_container)

        // getFragment returns the fragment its container view holds, so both routers exist once
        // setContentView has run.
        dialogRouterFragment = findViewById<FragmentContainerView>(R.id.dialog_fragment_container)
                .getFragment<RouterFragment>()
        routerFragment = findViewById<FragmentContainerView>(R.id.fragment_container_view)
                .getFragment<RouterFragment>()

        // When the dialog router already holds fragments (restored state), nothing is pushed; the
        // loop further down re-attaches their listeners instead.
        if (!dialogRouterFragment.hasFragments()) {
            // getIdentifier returns 0 when no such layout exists, which selects the plain
            // SplashFragment below; otherwise SplashDialog receives the resource id through its
            // layoutId argument.
            val splashRes = resources.getIdentifier(
                    "fragment_splash_arkansas",
                    "layout",
                    packageName
            )
            val splashArgs = Bundle().apply { putInt("layoutId", splashRes) }

            // Free-trial mode is checked first: with isFreeTrial true, FreeTrialDialog is chosen
            // even when the splash layout exists.
            val dialogFragment: BaseFragment = when {
                appConfiguration.appMode.isFreeTrial -> FreeTrialDialog().apply {
                    listener = this@Main
                    // Called inside apply, so the trial-status subscriptions start before the
                    // dialog is pushed.
                    watchFreeTrial()
                }
                splashRes == 0 -> SplashFragment().apply {
                    listener = this@Main
                }
                else -> SplashDialog().apply { arguments = splashArgs }
            }

            with(dialogRouterFragment) {
                // The stack is cleared before the push, so the first dialog screen is the only
                // entry.
                clear()
                push(dialogFragment, null) { }
            }
        }

        // The navbar drives the content router and receives this activity along with the
        // navigation bar view.
        navbar.init(routerFragment, this, navigationBar)

        // Profile events are mapped on an I/O thread and the subscriber ignores the mapped value.
        // onBackpressureLatest keeps only the newest event while mapping lags behind.
        disposables.add(
                EventBus.on(ProfileDataHolder::class.java)
                        .onBackpressureLatest()
                        .observeOn(Schedulers.io())
                        .map { ProfileMapper.map(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { }
        )

        // Each app-data event, once mapped on I/O, shows the migration prompt on the main thread;
        // showMigrationDialog ignores calls while a prompt exists.
        disposables.add(
                EventBus.on(AppDataHolder::class.java)
                        .onBackpressureLatest()
                        .observeOn(Schedulers.io())
                        .map { AppDataMapper.map(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { showMigrationDialog() }
        )

        // The resource URL task runs once on I/O, and onErrorComplete swallows its errors, so a
        // failure never reaches the activity.
        disposables.add(
                Completable.fromAction(ResourceUrlTask(resourceUrlDownloader, true))
                        .subscribeOn(Schedulers.io())
                        .onErrorComplete()
                        .subscribe()
        )

        // onFlowStarted reads viewModel only when it is invoked, so it depends on the update flow
        // starting after onCreate has assigned viewModel.
        appUpdateManager = AppUpdateManager(this)
        // the splash waits while the store's update flow runs
        appUpdateManager?.onFlowStarted = Runnable { viewModel.onAppUpdateFlowStarted() }

        resourceUrlDownloader.downloadResUrls()

        // Authorization starts before viewModel is assigned; for that reason its callbacks obtain
        // the view model through the provider.
        showAuthorizationDialog()

        // Fragments restored into the dialog router lose the listener reference, so each known
        // type gets this activity again here.
        dialogRouterFragment.fragments.forEach {
            when (it) {
                is SplashFragment -> {
                    it.listener = this@Main
                }
                is ProfileFragment -> {
                    it.listener = this@Main
                }
                is FreeTrialExpiredFragment -> {
                    it.listener = this@Main
                }
            }
        }

        // The provider returns one MainViewModel per store, the same one the registration callback
        // fetches. Observing with this activity as owner delivers any current value at once and
        // stops delivery after destruction.
        viewModel = ViewModelProvider(viewModelStore, viewModelProvider).get(MainViewModel::class.java).apply {
            splashScreen.observe(this@Main, Observer(::showSplashScreen))
            navigationScreen.observe(this@Main, Observer(::showNavigationScreen))
            destination.observe(this@Main, Observer(::showDestinationScreen))
        }

        dialogRouterFragment.injectInto()

        // A link that starts Main (a web link, a notification) is opened as onNewIntent opens one.
        if (savedInstanceState == null) {
            // openDeepLinkItem handles a parcelled DeepLinkItem extra, and handleDeepLink handles
            // a data URI or a command extra. This runs only on a fresh start, so a recreated
            // activity does not reopen the link.
            openDeepLinkItem(intent)
            handleDeepLink(intent)
        }
    }

    /**
     * Disposes all subscriptions and removes the update manager's listener before the superclass
     * tears down.
     */
    override fun onDestroy() {
        disposables.dispose()
        appUpdateManager?.let {
            it.updateManager.unregisterListener(it)
        }
        super.onDestroy()
    }

    /**
     * A new intent whose URI has a token query parameter is forwarded through the app utility as a
     * signInRequestCode RESULT_OK result, carrying the intent as its data.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        val data = intent?.data
        val queryParams = data?.queryParameterNames
        if (intent != null && data != null && queryParams != null && queryParams.contains("token")) {
            AppContainer.getInstance().appUtility.forwardActivityResult(signInRequestCode, RESULT_OK, intent)
        }

        // Every new intent, token or not, is then passed to both link handlers.
        openDeepLinkItem(intent)
        handleDeepLink(intent)
    }

    override fun onResume() {
        super.onResume()

        // Dismissing alone would leave migrationDialog set and make showMigrationDialog return
        // early, so the field is cleared before the prompt is rebuilt.
        migrationDialog?.also {
            it.dismiss()
            // Drop the old dialog so that it is shown again
            migrationDialog = null
            showMigrationDialog()
        }

        // Each resume asks for fresh update info and passes it to checkForAppUpdate when the task
        // succeeds; no failure listener is added.
        appUpdateManager?.also { manager ->
            manager.updateManager.appUpdateInfo.addOnSuccessListener { info ->
                manager.checkForAppUpdate(info)
            }
        }
    }

    /**
     * Three outcomes, checked in order. A build that requires sign-in with no authorized user
     * posts Authorization, whose flag is then always false because requiresSignIn is true there.
     * An active account whose preferences still flag onboarding asks to navigate to the home
     * destination. Anything else completes the post-auth step.
     */
    override fun onPrimaryClick() {
        val config = viewModel.appConfiguration
        if (config.oemBuildParams.requiresSignIn && !viewModel.isAuthorized()) {
            viewModel.navigationScreen.value = NavigationEvent.Authorization(!config.oemBuildParams.requiresSignIn)
        } else if (viewModel.userSettings.isAccountActive()
                && viewModel.userSettings.preferences.getBoolean("need_show_onboarding", false)) {
            viewModel.navigateTo("DESTINATION_SCREEN_HOME")
        } else {
            viewModel.onPostAuthTaskCompleted()
        }
    }

    /**
     * Free-trial builds: once the server's status of the current account tells of a trial, the offer gives way
     * to the trial's screen: its days left while it runs (complimentary access), its end once it expired.
     */
    private fun watchFreeTrial() {
        val services = AppContainer.getInstance().serviceManager
        // Only the first trial status whose service is, by identity (===), the current service at
        // the time of the event is taken; later events and non-trial statuses are ignored.
        disposables.add(EventBus.on(SubscriptionStatusEvent::class.java)
                .filter { it.service === services.getCurrentService() && it.status.isTrial }
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showFreeTrialState(it.status) })
        // The request starts only after the bus subscription is in place, and its own success and
        // error are dropped: the subscriber above reacts only to the bus event. With no current
        // service nothing is fetched.
        services.getCurrentService()?.let { disposables.add(SubscriptionApi.fetchSubscriptionStatusAsync(it).subscribe({ }, { })) }
    }

    /**
     * IS_FREE_TRIAL_EXPIRED is the negation of isActive, and the trial days are widened to Long;
     * for example, an active status with 5 trial days gives false and 5. The whole dialog stack is
     * replaced, which removes the FreeTrialDialog.
     */
    private fun showFreeTrialState(status: ArticleInfo) {
        val args = Bundle()
        args.putBoolean("IS_FREE_TRIAL_EXPIRED", !status.isActive())
        args.putLong("DAYS_LEFT_ON_FREE_TRIAL", status.trialDays.toLong())
        val screen = FreeTrialExpiredFragment(args)
        screen.listener = this
        with(dialogRouterFragment) {
            clear()
            push(screen, null) { }
        }
    }

    /**
     * Posting Next makes showNavigationScreen clear the dialog stack and push a ProfileFragment.
     */
    override fun onSecondaryClick() {
        viewModel.navigationScreen.value = NavigationEvent.Next()
    }

    /** A dismissed splash goes on as its skip button does. */
    override fun onCancelled() = onSecondaryClick()

    override fun onLoginRequested() {
        viewModel.navigateTo("DESTINATION_SCREEN_HOME")
    }

    /**
     * The acceptance flag is stored first. If canProceed is false, the configuration is loaded
     * again and GdprAcceptedCallback takes over; otherwise the flow moves straight to Next.
     */
    override fun onGdprAccepted() {
        viewModel.userSettings.preferences.edit().putBoolean("GdprAccepted", true).apply()
        if (viewModel.canProceed()) {
            viewModel.navigationScreen.value = NavigationEvent.Next()
        } else {
            viewModel.loadConfiguration(GdprAcceptedCallback(viewModel))
        }
    }

    override fun onDismissedToHome() {
        viewModel.onPostAuthTaskCompleted()
    }

    /**
     * Closed makes showNavigationScreen clear the dialog stack and push nothing.
     */
    override fun onClose() {
        viewModel.navigationScreen.value = NavigationEvent.Closed()
    }

    /**
     * The result goes to the superclass and to the current fragment (the dialog router's first)
     * before this activity routes it by request code; codes not matched below stop there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An update flow that ends without RESULT_OK is only logged here.
        appUpdateManager?.takeIf { requestCode == it.flowCode && resultCode != Activity.RESULT_OK }?.also {
            Timber.e("Application update flow failed with result code: $resultCode")
        }

        super.onActivityResult(requestCode, resultCode, data)
        getCurrentFragment()?.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            appUpdateRequestCode -> {
                // Only RESULT_OK or result code 2 calls onAppUpdateFlowFinished; any other code
                // leaves the view model without that call.
                if (resultCode == Activity.RESULT_OK || resultCode == 2) {
                    viewModel.onAppUpdateFlowFinished()
                }
            }
            signInRequestCode -> {
                if (resultCode != Activity.RESULT_CANCELED) {
                    if (viewModel.userSettings.isAccountActive()) {
                        // With an active account, the splash becomes Loading while tasks are
                        // pending and Closed otherwise, but a splash already Closed is never
                        // reopened. For example, Loading with no pending tasks becomes Closed,
                        // which clears the dialog stack and launches top news.
                        val state = if (viewModel.hasPendingTasks()) SplashState.Loading else SplashState.Closed
                        if (viewModel.splashScreen.value != SplashState.Closed) {
                            viewModel.splashScreen.value = state
                        }
                        viewModel.loadConfiguration(SignInResultCallback(viewModel))
                    } else {
                        // Any non-cancelled result with an inactive account completes the
                        // post-auth step without reloading the configuration.
                        viewModel.onPostAuthTaskCompleted()
                    }
                }
            }
            consentRequestCode -> handleConsentResult(resultCode)
            destinationRequestCode -> handleDestinationResult(resultCode, data)
            genericRequestCode -> {
                viewModel.onPostAuthTaskCompleted()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        getCurrentFragment()?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Back is resolved in order. A SplashFragment at the top of the dialog stack gets the default
     * behavior. Otherwise the dialog router may consume it, then the content router pops when it
     * holds more than one back-stack entry, and finally the top content fragment may consume it
     * before the default behavior.
     */
    override fun onBackPressed() {
        if (isOnlyDialogTopFragment()) {
            super.onBackPressed()
            return
        }

        // The && short-circuits, so handleBack is not called on an empty dialog router.
        val handledByDialog = hasDialogFragments() && dialogRouterFragment.handleBack()

        if (!handledByDialog) {
            if (routerFragment.childFragmentManager.backStackEntryCount > 1) {
                routerFragment.handleBack()
            } else if (routerFragment.topBaseFragment?.handleBack() != true) { // a tab's one screen may consume it (its child router)
                super.onBackPressed()
            }
        }
    }

    /**
     * Both routers pass the new configuration to their BaseFragment children.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        dispatchConfigurationChanged(routerFragment, newConfig)
        dispatchConfigurationChanged(dialogRouterFragment, newConfig)
    }

    /**
     * Returns whether the result was handled. The profile and free-trial screens always count as
     * handled. The publications picker counts only when not cancelled, since
     * handleDestinationResult returns false for RESULT_CANCELED. Other fragments are not handled.
     */
    override fun onDialogResult(fragment: BaseFragment, resultCode: Int, data: Intent?) =
            when (fragment) {
                is ProfileFragment -> {
                    handleConsentResult(resultCode)
                    true
                }

                is PublicationsFragment -> {
                    handleDestinationResult(resultCode, data)
                }

                is FreeTrialExpiredFragment -> {
                    viewModel.onPostAuthTaskCompleted()
                    true
                }

                else -> false
            }

    /**
     * Returns null until onCreate has read the router from its container, so early callers get no
     * router instead of an UninitializedPropertyAccessException.
     */
    override fun getDialogRouter(): RouterFragment? =
            if (this::dialogRouterFragment.isInitialized) dialogRouterFragment else null

    override fun getRouter(): RouterFragment? =
            if (this::routerFragment.isInitialized) routerFragment else null

    /**
     * Results dispatched from elsewhere take the same path as system-delivered ones.
     */
    override fun dispatchActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A cancelled consent finishes onboarding with true; either outcome then completes the
     * post-auth step.
     */
    private fun handleConsentResult(resultCode: Int) {
        val cancelled = resultCode == Activity.RESULT_CANCELED

        with(viewModel) {
            if (cancelled) {
                OnboardingStatusController.getInstance().finish(true)
            }
            onPostAuthTaskCompleted()
        }
    }

    /**
     * For a non-cancelled result, onboarding is finished with true only for result code 2, and the
     * post-auth step completes. Choosing the sign-up destination also posts Authorization, whose
     * flag is true when the build does not require sign-in. Returns true when handled and false on
     * cancel.
     */
    private fun handleDestinationResult(resultCode: Int, data: Intent?) =
            if (resultCode != Activity.RESULT_CANCELED) {
                val destination = data?.getStringExtra("DESTINATION_SCREEN_KEY")
                with(viewModel) {
                    OnboardingStatusController.getInstance().finish(resultCode == 2)
                    if (destination == "DESTINATION_SCREEN_SIGN_UP") {
                        onPostAuthTaskCompleted()
                        navigationScreen.value = NavigationEvent.Authorization(!appConfiguration.oemBuildParams.requiresSignIn)
                    } else {
                        onPostAuthTaskCompleted()
                    }
                }
                true
            } else {
                false
            }

    /**
     * Only Closed acts, by emptying the dialog stack and launching top news; Loading or null
     * change nothing here.
     */
    private fun showSplashScreen(state: SplashState?) {
        if (state == SplashState.Closed) {
            dialogRouterFragment.clear()
            returnTopNews()
        }
    }

    /**
     * Every event clears the dialog stack. Next pushes a new ProfileFragment, Authorization the
     * sign-in screen; Closed leaves the stack empty.
     */
    private fun showNavigationScreen(event: NavigationEvent?) {
        with(dialogRouterFragment) {
            clear()
            if (event is NavigationEvent.Next) {
                push(ProfileFragment().apply {
                    listener = this@Main
                }, null) { }
            } else if (event is NavigationEvent.Authorization) {
                // The sign-in screen is placed on the just-cleared dialog router through the
                // navigation controller.
                navigationController.navigate(this, true, false, null)
            }
        }
    }

    /** The destination picker on the dialog router; its answer comes back through onDialogResult. */
    private fun showDestinationScreen(screen: String?) {
        navigationController.openPublicationsPicker(dialogRouterFragment,
                Bundle().apply { putString("DESTINATION_SCREEN_KEY", screen) }, destinationRequestCode)
    }

    /**
     * The authorizer is built once, and later calls only run authorize again. Disposing its
     * subscription finishes the activity first. Registration success launches top news and replays
     * any link that handleDeepLink held back.
     */
    private fun showAuthorizationDialog() {
        if (authorizationDialog == null) {
            authorizationDialog = object : DeviceAuthorizer(this, true) {
                override fun disposeSubscription() {
                    this@Main.finish()
                    super.disposeSubscription()
                }
            }.apply {
                onRegistrationFailed = { showInternetDialog() }
                onRegistrationSuccess = { returnTopNews(); linkAfterRegistration?.let(::handleDeepLink) }
                // the result can come at once (a known service), before onCreate assigns viewModel
                onRegistrationComplete = { ViewModelProvider(viewModelStore, viewModelProvider).get(MainViewModel::class.java).onPostAuthTaskCompleted()
                    // the hotspot status is asked for as the settings' hotspot section asks it (on a sponsored Wi-Fi it notifies)
                    SettingsViewModel.HotspotService(AppContainer.getInstance().getHotspotManager(), userSettings).refreshUserLocationCountry() }
                promptMessage = this@Main.resources.getString(R.string.dlg_authorization_required)
            }
        }
        authorizationDialog?.authorize()
    }

    override fun closeActivity() {
        finish()
    }

    /**
     * Launches only when top news has not been launched and the content router is empty. For
     * example, after a restore that already holds fragments nothing launches, and topNewsLaunched
     * stays false.
     */
    private fun returnTopNews() {
        if (!topNewsLaunched && !routerFragment.hasFragments()) {
            topNewsLaunched = true
            navigationController.launch(routerFragment, FlowViewType.TopNews.name)
        }
    }

    /**
     * The field is not cleared when the dialog is dismissed, so further calls return early until
     * onResume clears it and shows the prompt again.
     */
    fun showMigrationDialog() {
        if (migrationDialog != null) {
            return
        }

        migrationDialog = AlertDialog.Builder(this).apply {
            setMessage(getString(R.string.migration_sign_in, appConfiguration.appName))
            // Sign-in posts Authorization(false), which showNavigationScreen turns into the
            // sign-in screen on the dialog router.
            setPositiveButton(R.string.sing_in) { _, _ ->
                viewModel.navigationScreen.value = NavigationEvent.Authorization(false)
            }
            setNegativeButton(R.string.btn_cancel) { dialog, _ -> dialog.dismiss() }
        }.show()
    }

    /**
     * Retry restarts authorization on the same authorizer, and Cancel finishes the activity. Each
     * registration failure builds a new dialog into the field.
     */
    private fun showInternetDialog() {
        internetDialog = AlertDialog.Builder(this, R.style.Theme_Pressreader_Light_Dialog_Alert)
                .setTitle(R.string.error_dialog_title)
                .setMessage("You need internet for the first launch")
                .setPositiveButton(R.string.btn_retry) { _, _ -> showAuthorizationDialog() }
                .setNegativeButton(R.string.btn_cancel) { _, _ -> finish() }
                .create()

        internetDialog?.show()
    }

    /** The dialog that holds up the first start (no internet), while one exists. */
    val dialog: AlertDialog?
        get() = internetDialog

    /** Goes on with the start after that dialog: the device authorization is tried again. */
    fun continueStartup() = showAuthorizationDialog()

    private fun getDialogFragmentAtIndex(): BaseFragment? {
        val index = findLoginFragmentIndex()
        return when {
            index == -1 -> null
            else -> dialogRouterFragment.fragments[index] as? BaseFragment
        }
    }

    /**
     * Returns the index of the first SplashFragment in the dialog router's fragment list, or -1
     * when there is none; for example, [SplashFragment, ProfileFragment] gives 0.
     */
    private fun findLoginFragmentIndex(): Int {
        dialogRouterFragment.fragments.forEachIndexed { index, any ->
            if (any is SplashFragment) {
                return index
            }
        }

        return -1
    }

    /**
     * Dialog fragments take precedence, so results and permission answers reach the top dialog
     * when one exists. Otherwise they reach the top content fragment, or nothing when both routers
     * are empty.
     */
    private fun getCurrentFragment(): Fragment? {
        return when {
            hasDialogFragments() -> dialogRouterFragment.topFragment
            routerFragment.count > 0 -> routerFragment.topBaseFragment
            else -> null
        }
    }

    private fun hasDialogFragments() = dialogRouterFragment.count >= 1

    /**
     * True when the SplashFragment is the last dialog fragment. For example, count 1 with the
     * splash at index 0 gives true, and count 2 with the splash at 0 gives false. An index of -1
     * can never equal count - 1 here, because count is above 0.
     */
    private fun isOnlyDialogTopFragment(): Boolean {
        return dialogRouterFragment.count > 0 && findLoginFragmentIndex() == dialogRouterFragment.count - 1
    }

    private fun handleDeepLink(intent: Intent?) {
        // A link that comes before the device's registration has answered waits for it (onRegistrationSuccess).
        if (serviceManager.activeService == null) {
            linkAfterRegistration = intent
            return
        }
        // The URI comes from the intent's data, or else from a command string extra parsed as a
        // URI; with neither, nothing happens.
        val scheme =
                intent?.data ?: intent?.extras?.getString("command")?.let { return@let Uri.parse(it) }
        scheme?.run {
            // An article_id parameter also starts an article fetch and clears the activity's
            // intent. The same URI is still passed to the deep-link handler afterwards.
            getQueryParameter("article_id")?.let {
                disposables.add(fetchArticleItems(it).subscribe())
                setIntent(null)
            }

            // Each item the handler emits is opened on the main thread through the navigation
            // controller, which receives both routers.
            disposables.add(
                    deepLinking.handle(this)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { item ->
                                navigationController.handleDeeplinkPageOpen(routerFragment, dialogRouterFragment, item)
                            }
            )
        }
    }

    /**
     * Acts only when a DeepLinkItem is parcelled under openDeeplink, and opens it at once, without
     * the registration wait that handleDeepLink applies.
     */
    private fun openDeepLinkItem(intent: Intent?) {
        intent
                ?.extras
                ?.getParcelable<DeepLinkItem>("openDeeplink")
                ?.also {
                    navigationController.handleDeeplinkPageOpen(routerFragment, dialogRouterFragment, it)
                }
    }

    /**
     * Requests articles/GetItems for one article id, with fixed options and the build's
     * socialProfileId. The response is mapped on a computation thread and opened on the main
     * thread. Any error is logged and then turned into completion, so the caller's subscription
     * never sees a failure.
     */
    private fun fetchArticleItems(articleId: String): Completable {
        val service: Service = serviceManager.activeService
        val params = hashMapOf("socialProfileId" to oemParams.socialProfileId)
        val request = RequestBuilder(service, "articles/GetItems")
        request.addParam("articles", articleId)
        request.addParam("pages", "")
        request.addParam("options", "1")
        request.addParam("comment", "LatestByAll")
        request.addParam("viewType", "bookmarks")
        for (key in params.keys) {
            request.addParam(key, params[key])
        }
        return request.execute()
                .observeOn(Schedulers.computation())
                .map { JsonMappers.toArticles(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { articles -> navigationController.openArticles(this, articles) }
                .doOnError { Timber.e(it) }
                .ignoreElement()
                .onErrorComplete()
    }

    /**
     * Only BaseFragment children of the router receive the configuration; other fragments are
     * skipped.
     */
    private fun dispatchConfigurationChanged(fragment: RouterFragment, configuration: Configuration) {
        fragment.fragments.forEach { fragment ->
            if (fragment is BaseFragment) {
                fragment.onConfigurationChanged(configuration)
            }
        }
    }
}
