package navigation

import com.evsanor.pressreader.android.core.RouterFragment

/** The router a view shown over the main screens closes itself on: the dialog router. */
fun NavigationListener.routerFragment(): RouterFragment? = dialogRouter
