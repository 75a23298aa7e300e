package flowhost

/**
 * The screen that shows a flow: it hears when the flow starts loading, when it has loaded and when
 * loading failed.
 */
interface FlowHost {
    fun onFlowLoading()
    fun onFlowLoaded(isEmpty: Boolean)
    fun onFlowError(error: Throwable)
}
