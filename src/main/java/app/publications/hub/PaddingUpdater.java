/*
 * Applies a bottom inset to the publications_sections RecyclerView when invoked with two numbers.
 * Only the second number is used, and it is scaled before becoming the bottom padding; the other
 * three paddings stay as they are.
 */
package app.publications.hub;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pacificmagazines.newidea.R;

public final class PaddingUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final View rootView;

    public PaddingUpdater(View view) {
        super(2);
        this.rootView = view;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj).intValue();
        int intValue = ((Number) obj2).intValue();
        // The RecyclerView is looked up on every call, so rootView must contain a view with this
        // id.
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(R.id.publications_sections);
        // Bottom inset is scaled by the display density factor
        recyclerView.setPadding(recyclerView.getPaddingStart(), recyclerView.getPaddingTop(), recyclerView.getPaddingEnd(), (int) (intValue * pp.h_2.k));
        return kotlin.Unit.INSTANCE;
    }
}
