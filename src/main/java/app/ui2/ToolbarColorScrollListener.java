/*
 * Tints the toolbar on each scroll event. It blends between the plain and the scrolled toolbar
 * background colors by how far the list has scrolled, measured against the toolbar height.
 */
package app.ui2;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.views.ScrollUtils;

import com.pacificmagazines.newidea.R;

import pp.Intrinsics;

public final class ToolbarColorScrollListener extends RecyclerView.OnScrollListener {
    public final Toolbar toolbar;

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.f(recyclerView, "recyclerView");
        // When hasPendingAdapterUpdates() returns true the fraction is forced to 0, so the toolbar shows the unscrolled
        // color.
        float fraction = recyclerView.hasPendingAdapterUpdates() ? 0.0F : ScrollUtils.getScrollFraction(recyclerView, toolbar.getHeight());
        Context context = recyclerView.getContext();
        Intrinsics.e(context, "recyclerView.context");
        int fromBgColor = g0.b_2.d_2.a(context, R.color.toolbar_bg);
        int toBgColor = g0.b_2.d_2.a(context, R.color.toolbar_bg_scrolled);
        // The ARGB evaluator blends each channel linearly: fraction 0 gives toolbar_bg, fraction 1
        // gives toolbar_bg_scrolled, and 0.5 the midpoint of each channel.
        Number color = com.google.android.material.animation.ArgbEvaluatorCompat.getInstance().evaluate(fraction, Integer.valueOf(fromBgColor), Integer.valueOf(toBgColor));
        Intrinsics.e(color, "getInstance().evaluate(o…, fromBgColor, toBgColor)");
        int intValue = color.intValue();
        toolbar.setBackgroundColor(intValue);
    }

    public ToolbarColorScrollListener(Toolbar toolbar) {
        // The toolbar is held for the listener's whole life and recolored on every scroll
        // callback.
        this.toolbar = toolbar;
    }
}
