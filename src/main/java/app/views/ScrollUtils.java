package app.views;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll measures of lists.
 */
public final class ScrollUtils {
    private ScrollUtils() {
    }

    /**
     * How far the list has scrolled, as a fraction of distance (0 at the top, 1 once it has
     * scrolled by distance or more). A distance of 0 or less gives 1 as soon as it has scrolled.
     */
    public static float getScrollFraction(RecyclerView recyclerView, int distance) {
        int offset = recyclerView.computeVerticalScrollOffset();
        if (distance <= 0) {
            return offset > 0 ? 1.0f : 0.0f;
        }
        return Math.min(1.0f, Math.max(0.0f, offset / (float) distance));
    }
}
