/*
 * Binds a list of sections to a RecyclerView when run. The first run creates the fragment's
 * SectionsAdapter, wires its callbacks, sizes its items from the view's measured width and
 * attaches it. Later runs reuse that adapter and only replace its sections. The fragment's
 * sectionsAdapter field is what decides which path a run takes.
 */
package app.publications.hub;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapters.SectionsAdapter;
import app.hub.PublicationsViewModel;

public final class SectionsBinder implements Runnable {
    public final View view;
    public final PublicationsFragment fragment;
    public final RecyclerView recyclerView;
    public final List sections;

    public SectionsBinder(View view, PublicationsFragment publicationsFragment, RecyclerView recyclerView, List list) {
        this.view = view;
        this.fragment = publicationsFragment;
        this.recyclerView = recyclerView;
        this.sections = list;
    }

    @Override
    public final void run() {
        View view = this.view;
        PublicationsFragment publicationsFragment = this.fragment;
        RecyclerView recyclerView = this.recyclerView;
        List list = this.sections;
        SectionsAdapter sectionsAdapter = publicationsFragment.sectionsAdapter;
        // No adapter yet, so this is the first bind. Creating the adapter requires the fragment's
        // view model, and a null model ends in throw null.
        if (sectionsAdapter == null) {
            PublicationsViewModel publicationsViewModel = publicationsFragment.viewModel;
            if (publicationsViewModel != null) {
                SectionsAdapter sectionsAdapter2 = new SectionsAdapter(publicationsViewModel);
                sectionsAdapter2.listener = new SectionsCallback(publicationsFragment);
                // The adapter is stored on the fragment before it is configured, so any later run
                // takes the update branch instead of building a second adapter.
                publicationsFragment.sectionsAdapter = sectionsAdapter2;
                // The width is read when run executes, so it reflects the view's most recent
                // measure pass. Read before layout, it would be 0.
                sectionsAdapter2.itemWidth = view.getMeasuredWidth();
                Context context = view.getContext();
                pp.i_2.e(context, "it.context");
                sectionsAdapter2.setSections(list, context);
                // The adapter is attached only after its sections are set.
                recyclerView.setAdapter(sectionsAdapter2);
                return;
            }
            pp.i_2.o("viewModel");
            throw null;
        } else if (sectionsAdapter != null) {
            // The update path takes its context from the RecyclerView, not from the view used when
            // the adapter was created.
            Context context2 = recyclerView.getContext();
            pp.i_2.e(context2, "safePublicationSections.context");
            sectionsAdapter.setSections(list, context2);
        }
    }
}
