package helpers

import android.content.Context

/**
 * The room a screen lays out in: the usable width and height (pixels) and the number of columns.
 * [landscapeOnly] screens take the longer side as their width.
 */
class LocationHelper(private val context: Context, private val landscapeOnly: Boolean) {
    var width: Int = 0
        private set
    var height: Int = 0
        private set
    var columns: Int = 1
        private set

    fun setSize(width: Int, height: Int, columns: Int) {
        if (landscapeOnly && height > width) {
            this.width = height
            this.height = width
        } else {
            this.width = width
            this.height = height
        }
        this.columns = maxOf(1, columns)
    }
}
