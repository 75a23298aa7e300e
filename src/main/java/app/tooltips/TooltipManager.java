package app.tooltips;

import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/** Keeps the tooltips on screen so that they can all be closed at once (e.g. when onboarding ends). */
public final class TooltipManager {
    private final List<PopupWindow> shown = new ArrayList<>();

    /** A tooltip that was just shown. */
    public synchronized void add(PopupWindow tooltip) {
        shown.add(tooltip);
    }

    /** Closes every tooltip still showing. */
    public synchronized void dismissAll() {
        for (PopupWindow tooltip : shown) {
            if (tooltip.isShowing()) {
                tooltip.dismiss();
            }
        }
        shown.clear();
    }
}
