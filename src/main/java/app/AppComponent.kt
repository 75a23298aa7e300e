package app

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.firebase.AnalyticsTracker
import app.auth2.NotificationHelper
import app.component2.AppContainer
import app.order.OrderViewModel
import app.settings.UserSettings
import ee.HotspotManager
import javax.inject.Provider

/**
 * What the order screen takes from the app's graph: the view model factory (it makes the
 * OrderViewModel), the dialog helper and the core services, all read from the AppContainer.
 */
class AppComponent(private val container: AppContainer) {

    private val factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(OrderViewModel::class.java)) {
                return OrderViewModel() as T
            }
            throw IllegalArgumentException("Unknown view model " + modelClass.name)
        }
    }

    val viewModelProviderFactory: Provider<ViewModelProvider.Factory> = Provider { factory }
    val notificationHelperProvider: Provider<NotificationHelper> = Provider { container.notificationHelper() }
    val coreComponent = CoreComponent(container)

    class CoreComponent(private val container: AppContainer) {
        fun getHotspotManager(): HotspotManager = container.getHotspotManager()
        fun getUserSettings(): UserSettings = container.userSettings()
        fun getAnalyticsTracker(): AnalyticsTracker = container.crashReporter
    }
}

/** The app component, made on first use over the AppContainer. */
object ComponentHolder {
    @JvmField
    val instance: Provider<Any> = object : Provider<Any> {
        private val component by lazy { AppComponent(AppContainer.getInstance()) }
        override fun get(): Any = component
    }
}
