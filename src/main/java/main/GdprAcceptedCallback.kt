package main

/** After the consent was accepted and the configuration loaded, the flow goes to the next screen. */
class GdprAcceptedCallback(private val viewModel: MainViewModel) : Runnable {
    override fun run() {
        viewModel.navigationScreen.value = NavigationEvent.Next()
    }
}
