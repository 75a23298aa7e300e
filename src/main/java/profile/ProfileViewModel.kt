package profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.AccountRequests
import app.component2.AppContainer
import app.dispatch2.CallbackDispatcher
import com.evsanor.pressreader.android.core.Service
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The profile screen's model: the service whose account is shown, its user info
 * ([AccountRequests.getProfile], put into the state by CallbackDispatcher kind 3) and one-off
 * [events].
 */
class ProfileViewModel : ViewModel() {

    /** The account the profile shows. */
    class Repository {
        @JvmField
        var account: Service? = null
    }

    @JvmField
    val repository = Repository()

    /** The service of the last sign-in (ResultConsumer kind 17). */
    @JvmField
    var service: Service? = null

    /** The service the last LoginEvent carried (DispatchConsumer kind 3). */
    @JvmField
    var loginData: Service? = null

    @JvmField
    val mutableState = MutableLiveData(ProfileViewState())

    @JvmField
    val currentState: LiveData<ProfileViewState> = mutableState

    private val mutableEvents = MutableLiveData<ProfileEvent>()
    val events: LiveData<ProfileEvent> = mutableEvents

    private val disposables = CompositeDisposable()

    fun postEvent(event: ProfileEvent) {
        mutableEvents.postValue(event)
    }

    fun handleAction(action: ProfileAction) {
        when (action) {
            ProfileAction.Refresh -> {
                val target = loginData ?: service ?: AppContainer.getInstance().serviceManager().getCurrentService()
                if (target != null) loadService(target)
            }
        }
    }

    /** Shows the account of that service and loads its user info. */
    fun loadService(service: Service) {
        repository.account = service
        this.service = service
        disposables.add(
            AccountRequests.getProfile(service)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackDispatcher(this, 3)) { error -> Timber.e(error) }
        )
    }

    override fun onCleared() {
        disposables.clear()
    }
}
