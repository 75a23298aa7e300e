package homefeed

import flowhost.FlowHost

/**
 * The host the home feed's presenter reports to: it forwards to the screen's host and keeps
 * whether a load is running (a pull on the list is ignored while one is).
 */
class FlowPresenterFactory(private val host: FlowHost) : FlowHost {
    var isLoading = false
        private set

    override fun onFlowLoading() {
        isLoading = true
        host.onFlowLoading()
    }

    override fun onFlowLoaded(isEmpty: Boolean) {
        isLoading = false
        host.onFlowLoaded(isEmpty)
    }

    override fun onFlowError(error: Throwable) {
        isLoading = false
        host.onFlowError(error)
    }
}
