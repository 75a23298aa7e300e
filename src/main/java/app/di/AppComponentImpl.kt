package app.di

import app.auth2.ContextProvider
import app.component2.AppContainer
import library.MyLibraryViewModel

/** Makes the library screens' view models and services from the AppContainer. */
class AppComponentImpl(val container: AppContainer) {
    val coreComponent = CoreComponent(container)

    fun myLibraryViewModel(): MyLibraryViewModel =
        MyLibraryViewModel(container.getMyLibraryCatalog(), container.serviceManager(), container.appConfig())

    class CoreComponent(private val container: AppContainer) {
        /** What the issue screen's order model works with: the app's context. */
        fun orderService(): ContextProvider = ContextProvider(container.context)
    }
}
