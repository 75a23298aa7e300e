/*
 * Reacts when the publications list view is attached by starting whichever search the search view
 * model has waiting.
 */
package app.publications.hub;

import app.hub.SearchViewModel;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.view.PublicationsListView;

public final class PublicationsListViewCallback implements PublicationsListView.Listener {
    public final PublicationsListFragment fragment;

    public PublicationsListViewCallback(PublicationsListFragment publicationsListFragment) {
        this.fragment = publicationsListFragment;
    }

    @Override
    public final void onViewAttached(PublicationsListView publicationsListView) {
        // The view argument is checked first, and a null viewModel never reaches the code below
        // because that branch ends in throw null.
        pp.i_2.f(publicationsListView, "view");
        SearchViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            pp.i_2.o("viewModel");
            throw null;
        }
        // A query deferred until the list is attached takes precedence over the filter query
        if (viewModel.isBookFilter()) {
            String str = viewModel.pendingQuery;
            if (str != null) {
                viewModel.runSearch(str);
                // Clearing the pending query after running it stops a later attach from repeating
                // the same search.
                viewModel.pendingQuery = null;
                return;
            }
        }
        if (viewModel.hasActiveFilter()) {
            // With an active filter, a service and query pair is built and submitted to the
            // throttle. When no pair can be built (null), nothing is submitted.
            kotlin.Pair<Service, String> serviceQuery = viewModel.buildServiceQuery();
            if (serviceQuery != null) {
                viewModel.throttle.submit(serviceQuery);
            }
        }
    }
}
