/*
 * Sets the publications list view's top offset, when invoked with a view, to that view's
 * publications_start_section_spacing dimension, skipping the update if the fragment has no list
 * view yet.
 */
package app.publications.hub;

import android.view.View;

import com.evsanor.pressreader.android.publications.view.PublicationsListView;
import com.pacificmagazines.newidea.R;

public final class TopOffsetUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PublicationsListFragment fragment;

    public TopOffsetUpdater(PublicationsListFragment publicationsListFragment) {
        super(1);
        this.fragment = publicationsListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        pp.i_2.f(view, "it");
        // The pixel offset comes from the passed view's resources, so it follows that view's
        // configuration, and the view must not be null.
        int dimensionPixelOffset = view.getResources().getDimensionPixelOffset(R.dimen.publications_start_section_spacing);
        PublicationsListView publicationsListView = this.fragment.listView;
        if (publicationsListView != null) {
            publicationsListView.setTopOffset(dimensionPixelOffset);
        }
        return kotlin.Unit.INSTANCE;
    }
}
