package ht;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll measures of a list used to move a header along with it.
 */
public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    /**
     * The offset (0 or negative) for a header of the given height that scrolls away with the
     * list: it follows the list's scroll position until the header is fully hidden.
     */
    public static int offsetFor(RecyclerView recyclerView, int headerHeight) {
        int scrolled = recyclerView.computeVerticalScrollOffset();
        return -Math.min(Math.max(scrolled, 0), Math.max(headerHeight, 0));
    }
}
