package main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ConfigCallable
import app.auth2.ServiceManager
import app.settings.AppConfig
import app.settings.UserSettings
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The start of the app: the splash state and the navigation of the start flow (sign-in, consent).
 * The splash closes once the tasks that follow the device authorization are done.
 */
class MainViewModel(
    val appConfiguration: AppConfig,
    val userSettings: UserSettings,
    val serviceManager: ServiceManager
) : ViewModel() {

    val splashScreen = MutableLiveData<SplashState>(SplashState.Loading)
    val navigationScreen = MutableLiveData<NavigationEvent>()

    /** The screen asked for through navigateTo, e.g. "DESTINATION_SCREEN_HOME". */
    val destination = MutableLiveData<String>()

    /** The server configuration strings, once loaded. */
    var configuration: Map<String, String>? = null
        private set

    /** Tasks still running after the authorization: the authorization itself at the start. */
    private var pendingTasks = 1
    private var updateFlowRunning = false
    private val disposables = CompositeDisposable()

    init {
        // the start fetches the ad configuration and loads the ads it names (the stored ones when it can't be had)
        val container = app.component2.AppContainer.getInstance()
        container.adsRepository.load(app.ads.AdConfigFile(container.context, "ads_config.json"), serviceManager.getCurrentService())
    }

    fun isAuthorized(): Boolean = serviceManager.isAuthorized(serviceManager.getCurrentService())

    fun hasPendingTasks(): Boolean = pendingTasks > 0 || updateFlowRunning

    /** True once the configuration is loaded, so the flow may go on without loading it. */
    fun canProceed(): Boolean = configuration != null

    /** One task after the authorization is done; the splash closes when none is left. */
    fun onPostAuthTaskCompleted() {
        if (pendingTasks > 0) {
            pendingTasks--
        }
        closeSplashWhenDone()
    }

    fun onAppUpdateFlowStarted() {
        updateFlowRunning = true
    }

    fun onAppUpdateFlowFinished() {
        updateFlowRunning = false
        closeSplashWhenDone()
    }

    /**
     * Goes on from the start screen: to the sign-in when the build requires it and it isn't done
     * (unless signInDone), else to the home screen (openHome) or past the splash.
     */
    fun proceed(signInDone: Boolean, openHome: Boolean) {
        if (!signInDone && appConfiguration.oemBuildParams.requiresSignIn && !isAuthorized()) {
            navigationScreen.value = NavigationEvent.Authorization(false)
        } else if (openHome) {
            navigateTo("DESTINATION_SCREEN_HOME")
        } else {
            onPostAuthTaskCompleted()
        }
    }

    /** Starts the app's start flow: the configuration loads, then action goes on (see StartupAction). */
    fun launch(action: Runnable) = loadConfiguration(action)

    /** Asks for the destination picker; its answer (Main.handleDestinationResult) goes on past the splash. */
    fun navigateTo(screen: String) {
        destination.value = screen
    }

    /**
     * Loads the server configuration of the current service on the io scheduler and runs onLoaded
     * on the main thread; a failure is logged and the flow goes on with what it has.
     */
    fun loadConfiguration(onLoaded: Runnable) {
        val service = serviceManager.getCurrentService()
        if (service == null) {
            onLoaded.run()
            return
        }
        disposables.add(
            Single.fromCallable(ConfigCallable(service, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    @Suppress("UNCHECKED_CAST")
                    configuration = (result as? Map<String, String>) ?: emptyMap()
                    onLoaded.run()
                }, { error ->
                    Timber.e(error)
                    onLoaded.run()
                })
        )
    }

    private fun closeSplashWhenDone() {
        if (!hasPendingTasks() && splashScreen.value != SplashState.Closed) {
            splashScreen.value = SplashState.Closed
        }
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
