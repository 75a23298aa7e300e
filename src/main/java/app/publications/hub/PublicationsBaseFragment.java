package app.publications.hub;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.view.PublicationsFilterView;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;

import java.util.List;

import app.filters.DisplayMode;
import app.hub.FilterOptionsSource;
import fragments.BaseFragment;

/**
 * Base of the publications pages (the publications list of a filter, the sections page): a page
 * has a title, a view model that searches its titles, a toolbar and a filter line. Picking another
 * filter opens it in the hosting screen (Host) when there is one, otherwise as a new publications
 * list page on this page's router.
 */
public abstract class PublicationsBaseFragment extends BaseFragment {

    /** A parent screen that shows publications pages itself (in its own tabs or panes). */
    public interface Host {
        void openFilter(NewspaperFilter filter);
    }

    private PublicationsListToolbar toolbar;
    private PublicationsFilterView filterView;

    /** The page title, shown in the toolbar. */
    public abstract String getTitle();

    /** The view model that searches and filters this page's titles. */
    public abstract FilterOptionsSource getViewModel();

    /** The search text was cleared. */
    public abstract void onSearchReset();

    public PublicationsListToolbar getToolbar() {
        return toolbar;
    }

    /** Takes the page's toolbar and shows the page title in it. */
    public void setToolbar(PublicationsListToolbar toolbar) {
        this.toolbar = toolbar;
        if (toolbar != null) {
            toolbar.titleView.setText(getTitle());
        }
    }

    public PublicationsFilterView getFilterView() {
        return filterView;
    }

    public void setFilterView(PublicationsFilterView filterView) {
        this.filterView = filterView;
    }

    /** Called once the page's view model is set up: the page title goes to the toolbar. */
    public void initData() {
        if (toolbar != null) {
            toolbar.titleView.setText(getTitle());
        }
    }

    /**
     * New items of the page: the toolbar shows the page title and the filter line the current
     * filter of the toolbar (the items themselves are shown by the page's list).
     */
    public void updateItems(List<HubItem> items, boolean isAppend) {
        if (toolbar == null) {
            return;
        }
        toolbar.titleView.setText(getTitle());
        if (filterView != null) {
            filterView.setFilter(toolbar.filter);
        }
    }

    /** The toolbar's display mode (grid or list) follows the page's. */
    public void applyMode(DisplayMode mode) {
        if (toolbar != null) {
            toolbar.displayMode = mode;
        }
    }

    /**
     * Opens a filter: a hosting parent shows it itself; otherwise a publications list page for the
     * filter is put on this page's router. The anchor is the view the filter was picked from (null
     * for hub filters).
     */
    public void openFilter(NewspaperFilter filter, View anchor) {
        if (filter == null) {
            return;
        }
        Fragment parent = getParentFragment();
        if (parent instanceof Host) {
            ((Host) parent).openFilter(filter);
            return;
        }
        RouterFragment router = getRouterFragment();
        if (router == null) {
            return;
        }
        Bundle args = new Bundle();
        // The list page reads its filter back as a Parcelable.
        if (filter instanceof Parcelable) {
            args.putParcelable("filter", (Parcelable) filter);
        }
        PublicationsListFragment page = new PublicationsListFragment();
        page.setArguments(args);
        router.push(page, null, null);
    }
}
