package loading

import app.auth2.LoadState
import com.evsanor.pressreader.android.view.LoadingStatusView

/**
 * Shows a load's state in a status view: a spinner (with [loadingText]) while loading with nothing
 * to show yet, the failure message (with retry when the failure allows it), and nothing once there
 * is data or the load is idle. A state that is not a LoadState shows nothing.
 */
fun bindLoadingStatus(state: Any?, view: LoadingStatusView?, loadingText: String?) {
    if (view == null) {
        return
    }
    when {
        state is LoadState.LoadStateLoading<*> && state.data == null -> view.showLoading(loadingText)
        state is LoadState.LoadStateFailure<*> -> view.showMessage(state.message, state.retryable)
        state is LoadState.LoadStateError<*> && state.message != null -> view.showMessage(state.message, state.retryable)
        else -> view.hide()
    }
}
