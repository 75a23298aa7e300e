package homefeed

import android.content.pm.PackageManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import app.component2.AppContainer
import app.settings.AppConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The home feed's state: the app configuration it follows, whether the QR code button shows
 * (scanning needs a camera), the publication title in the toolbar, and the reloads asked for by a
 * pull on the list.
 */
class HomeFeedViewModel : ViewModel() {

    val configuration: AppConfig
        get() = AppContainer.getInstance().appConfig

    private val qrCode = MutableStateFlow(hasCamera())
    val qrCodeState: StateFlow<Boolean>
        get() = qrCode

    private val title = MutableStateFlow(appTitle())
    val titleState: StateFlow<String?>
        get() = title

    private val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** Emits each time the feed is to be loaded again from its first page. */
    val refreshes: SharedFlow<Unit>
        get() = refreshRequests

    /** Hands each value of the flow to the action while the owner is started. */
    suspend fun <T> collectFlow(owner: LifecycleOwner, flow: Flow<T>, action: (T) -> Unit) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { action(it) }
        }
    }

    fun refresh() {
        refreshRequests.tryEmit(Unit)
    }

    /** A change of the home feed posted on the app's bus (a new current service) loads it again. */
    private val feedChanges = bus.EventBus.INSTANCE.listen(events.FeedChangedEvent::class.java).j(do_.a_2.a())
        .k(dispatch.DispatchConsumer(this, 13))

    override fun onCleared() {
        feedChanges.dispose()
    }

    fun handleAction(action: HomeFeedAction) {
        when (action) {
            HomeFeedAction.Reload -> refresh()
        }
    }

    private fun hasCamera(): Boolean {
        val context = AppContainer.getInstance()?.context ?: return false
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    private fun appTitle(): String? {
        val context = AppContainer.getInstance()?.context ?: return null
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
