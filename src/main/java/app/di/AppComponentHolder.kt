package app.di

import app.component2.AppContainer

/** The library screens' component, made on first use over each new AppContainer. */
object AppComponentHolder {
    @JvmField
    val holder = Holder()

    class Holder {
        private var component: AppComponentImpl? = null

        /** The component of the current container, or null while the app has not set up its container yet. */
        @Synchronized
        fun current(): Any? {
            val container = AppContainer.instance ?: return null
            component?.takeIf { it.container === container }?.let { return it }
            return AppComponentImpl(container).also { component = it }
        }
    }
}
