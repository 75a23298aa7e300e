package auth

import androidx.lifecycle.ViewModel
import app.auth2.ServiceManager
import app.component2.AppContainer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Checks the signed-in account with the server when the app can reach it (DispatchConsumer kind 5
 * starts it on true): one check at a time, [job] while it runs.
 */
class AuthViewModel : ViewModel() {

    /** The running account check; null when none runs. */
    @JvmField
    var job: Disposable? = null

    fun start() {
        if (AppContainer.getInstance().serviceManager().getCurrentService() == null) return
        job = ServiceManager.fetchAccountInfo()
            .subscribeOn(Schedulers.io())
            // Finished on the main thread, after start() has stored the job.
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { job = null }
            .subscribe({ info -> Timber.d("Account checked: %s", info) }, { error -> Timber.w(error, "Account check failed") })
    }

    override fun onCleared() {
        job?.dispose()
        job = null
    }
}
