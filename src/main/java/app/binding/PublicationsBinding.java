/*
 * Holds the views of the publications screen: a coordinator root with a loading status view, a
 * publication list and a search view. It has no inflate or bind method. Whoever builds the layout
 * passes the four views to the constructor, which stores them without checks, and getRoot returns
 * the coordinator.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.evsanor.pressreader.android.publications.view.PublicationsListView;
import com.evsanor.pressreader.android.view.LoadingStatusView;
import com.evsanor.pressreader.android.view.SearchView;

import androidx.viewbinding.ViewBinding;

public final class PublicationsBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LoadingStatusView loadingStatusView;
    public final PublicationsListView publicationsList;
    public final SearchView searchView;

    public PublicationsBinding(CoordinatorLayout coordinatorLayout, LoadingStatusView loadingStatusView, PublicationsListView publicationsList, SearchView searchView) {
        this.rootView = coordinatorLayout;
        this.loadingStatusView = loadingStatusView;
        this.publicationsList = publicationsList;
        this.searchView = searchView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
