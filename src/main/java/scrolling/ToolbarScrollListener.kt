/*
 * Shows the footer once the first visible grid item is at position 2 or later and item 2 is out of
 * the layout or scrolled up by at least the toolbar's height. Otherwise the footer is INVISIBLE
 * and keeps its space.
 */
package scrolling

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class ToolbarScrollListener(private val toolbar: Toolbar, private val footer: View) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = rv.layoutManager as GridLayoutManager
        val lastCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstToolbarItem = layoutManager.findViewByPosition(2)
        // Example: with a toolbar height of 56 and item 2's top at -60, -60 > -56 is false, so the
        // toolbar counts as hidden.
        val toolbarHidden = !(firstToolbarItem != null && firstToolbarItem.top > -toolbar.height)
        val visible = if (lastCompletelyVisibleItemPosition >= 2 && toolbarHidden) View.VISIBLE else View.INVISIBLE
        footer.visibility = visible
    }
}
