package flowlayout

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.articlemenu.FlowViewType

/**
 * Lays out a flow: the text view is one column; the other flows use as many columns as the
 * screen width allows.
 */
class FlowLayoutHelper(private val context: Context) {

    fun columnCount(mode: FlowViewType): Int {
        if (mode == FlowViewType.TextView) return 1
        val metrics = context.resources.displayMetrics
        val widthDp = metrics.widthPixels / metrics.density
        return maxOf(1, (widthDp / MIN_COLUMN_WIDTH_DP).toInt())
    }

    fun createLayoutManager(mode: FlowViewType): RecyclerView.LayoutManager {
        val columns = columnCount(mode)
        return if (columns == 1) LinearLayoutManager(context) else GridLayoutManager(context, columns)
    }

    companion object {
        private const val MIN_COLUMN_WIDTH_DP = 360f
    }
}
