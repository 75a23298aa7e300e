/*
 * Connects the publications list toolbar to the list fragment and its search view model. Filter
 * and display-mode changes apply only while the model is not in book-filter mode; in that mode
 * both are ignored. A selected filter either opens a new publications screen or, when the fragment
 * sits inside a PublicationsBaseFragment.Host, goes to a PublicationsToolbar.Listener. That
 * listener is either passed in or, with the one-argument constructor, defaults to one that
 * forwards to the host.
 */
package app.publications.hub;

import catalog.ServiceCatalogLoader;
import fragments.BaseFragment;
import app.filters.DisplayMode;
import app.hub.SearchViewModel;
import navigation.ActivityTracker;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.publications.view.PublicationsListView;
import com.evsanor.pressreader.android.publications.view.PublicationsToolbar;

import java.util.Objects;

public final class ToolbarCallback implements PublicationsListToolbar.Listener {
    public final PublicationsListFragment fragment;
    public final PublicationsToolbar.Listener toolbarListener;

    public ToolbarCallback(PublicationsListFragment publicationsListFragment, PublicationsToolbar.Listener listener) {
        this.fragment = publicationsListFragment;
        this.toolbarListener = listener;
    }

    /** Picked filters go to the hosting screen (when the list is shown inside one). */
    public ToolbarCallback(final PublicationsListFragment publicationsListFragment) {
        this(publicationsListFragment, new PublicationsToolbar.Listener() {
            @Override
            public void onFilterSelected(NewspaperFilter filter) {
                if (publicationsListFragment.getParentFragment() instanceof PublicationsBaseFragment.Host) {
                    ((PublicationsBaseFragment.Host) publicationsListFragment.getParentFragment()).openFilter(filter);
                }
            }
        });
    }

    @Override
    public final void onFilterChanged(NewspaperFilter newspaperFilter) {
        SearchViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            pp.i_2.o("viewModel");
            throw null;
        }
        // The view model field is read again below and checked separately, although the value is
        // the same here.
        if (!viewModel.isBookFilter()) {
            SearchViewModel searchViewModel = this.fragment.viewModel;
            if (searchViewModel == null) {
                pp.i_2.o("viewModel");
                throw null;
            }
            ServiceCatalogLoader articleSearchViewModel2 = searchViewModel.paginator;
            Objects.requireNonNull(articleSearchViewModel2);
            // The filter is assigned before the search, so the query read on the next line comes
            // from the new filter, not from the previous one.
            articleSearchViewModel2.filter = newspaperFilter;
            searchViewModel.search(searchViewModel.paginator.filter.query);
        }
    }

    @Override
    public final void onModeChanged(DisplayMode mode) {
        pp.i_2.f(mode, "mode");
        SearchViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            pp.i_2.o("viewModel");
            throw null;
        }
        if (!viewModel.isBookFilter()) {
            // The fragment applies the mode before the list view is updated; a list view that does
            // not exist yet is skipped.
            this.fragment.applyMode(mode);
            PublicationsListView publicationsListView = this.fragment.listView;
            if (publicationsListView != null) {
                publicationsListView.setMode(mode);
            }
        }
    }

    @Override
    public final void onFilterSelected(NewspaperFilter newspaperFilter) {
        // Without a Host parent, a new publications screen is opened here instead of being
        // forwarded.
        if (this.fragment.getParentFragment() == null || !(this.fragment.getParentFragment() instanceof PublicationsBaseFragment.Host)) {
            // z is true when the filter has a category or any sub-filters. For example, a filter
            // with a category and no sub-filters gives z true, so false is passed as the fifth
            // argument.
            boolean z = newspaperFilter.category != null || !newspaperFilter.subFilters.isEmpty();
            BaseFragment baseFragment = this.fragment;
            PublicationsListFragment.Companion companion = PublicationsListFragment.Companion;
            ActivityTracker.showPublications(baseFragment.getPageController(), this.fragment.getRouterFragment(), false, newspaperFilter, !z, null, 16, null);
            return;
        }
        // Inside a Host, the toolbar listener decides; if it is null, the selection is dropped.
        PublicationsToolbar.Listener listener = this.toolbarListener;
        if (listener != null) {
            listener.onFilterSelected(newspaperFilter);
        }
    }
}
