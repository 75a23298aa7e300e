package views

import android.view.View

/** Shows the view when show is true; otherwise removes it from the layout (GONE). */
fun View.showIfOrNot(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** Hides the view but keeps its space (INVISIBLE) when invisible is true; otherwise shows it. */
fun View.invisibleIfNOr(invisible: Boolean = true) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}
