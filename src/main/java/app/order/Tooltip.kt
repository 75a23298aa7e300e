package app.order

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import common.CatalogUtils

/**
 * The order screen's hint: [view] in a popup over the screen, shown once per install a moment
 * after the screen appears and hidden again after a few seconds or on a tap.
 */
class Tooltip(private val context: Context?, private val fragment: OrderFragment, view: View) {
    val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
    val hideRunnable = Runnable { popup.dismiss() }
    private val showRunnable = Runnable { showNow() }

    init {
        popup.isOutsideTouchable = true
        view.setOnClickListener { popup.dismiss() }
    }

    /** Shows the hint after [delayMs], unless it was shown before or the screen is gone by then. */
    fun show(delayMs: Long) {
        val handler = CatalogUtils.getHandler()
        handler.removeCallbacks(showRunnable)
        handler.postDelayed(showRunnable, delayMs)
    }

    private fun showNow() {
        val context = context ?: return
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val anchor = fragment.view
        if (prefs.getBoolean(KEY_SHOWN, false) || anchor == null || !fragment.isResumed || popup.isShowing) return
        prefs.edit().putBoolean(KEY_SHOWN, true).apply()
        popup.showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, anchor.height / 6)
        val handler = CatalogUtils.getHandler()
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, HIDE_AFTER_MS)
    }

    companion object {
        private const val PREFS = "tooltips"
        private const val KEY_SHOWN = "order_tooltip_shown"
        private const val HIDE_AFTER_MS = 5000L
    }
}
