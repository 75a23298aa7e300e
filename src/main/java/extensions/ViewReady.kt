package extensions

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [action] once the view is attached and laid out: at once when it already is, otherwise on
 * the first layout after it was attached. The action runs only once.
 */
fun <V : View> V.doOnReady(action: (V) -> Unit) {
    if (isAttachedToWindow && isLaidOut && !isLayoutRequested) {
        action(this)
        return
    }
    val view = this
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (!view.isAttachedToWindow || !view.isLaidOut) {
                return
            }
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action(view)
        }
    })
}

/** The layout inflater of the view's context. */
fun android.view.View.getLayoutInflater(): android.view.LayoutInflater = android.view.LayoutInflater.from(context)
