package app.di

import app.component2.AppContainer

/** The library screens' component, made on first use once the AppContainer exists. */
object AppComponentHolder {
    @JvmField
    val holder = Holder()

    class Holder {
        private var component: AppComponentImpl? = null

        /** The component, or null while the app has not set up its container yet. */
        @Synchronized
        fun current(): Any? {
            component?.let { return it }
            val container = AppContainer.instance ?: return null
            return AppComponentImpl(container).also { component = it }
        }
    }
}
