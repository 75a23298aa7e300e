/*
 * Binds the search results screen: a coordinator root holding a touch-intercepting frame, section
 * tabs, a search view, a suggestions view and a ViewPager2 of results. inflate builds
 * fragment_search_results and passes the views it finds by ID to the constructor. The getters
 * return some of these views under other names, and searchSuggestions and searchSuggestionsView
 * are one object stored twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;
import com.evsanor.pressreader.android.view.FrameLayoutInterceptingTouches;
import com.evsanor.pressreader.android.view.SearchView;

import androidx.viewbinding.ViewBinding;

public final class TabbedBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayoutInterceptingTouches interceptingLayout;
    public final TabLayout tabLayout;
    public final SearchView searchView;
    public final SearchSuggestionsView searchSuggestionsView;
    public final ViewPager2 viewPager;
    /** The suggestions area again, under the name the search results observer reads. */
    public final SearchSuggestionsView searchSuggestions;

    public TabbedBinding(CoordinatorLayout coordinatorLayout, FrameLayoutInterceptingTouches frameLayoutInterceptingTouches, TabLayout tabLayout, SearchView searchView, SearchSuggestionsView searchSuggestionsView, ViewPager2 viewPager2) {
        this.rootView = coordinatorLayout;
        this.interceptingLayout = frameLayoutInterceptingTouches;
        this.tabLayout = tabLayout;
        this.searchView = searchView;
        this.searchSuggestionsView = searchSuggestionsView;
        // Both suggestion fields get the same argument, so anything reached through one is the
        // same view reached through the other.
        this.searchSuggestions = searchSuggestionsView;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /** Inflates fragment_search_results and binds its views (the search results screen). */
    public static TabbedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that the parent supplies layout params. It is
        // attached below only on request, and then the parent must not be null.
        View root = inflater.inflate(com.pacificmagazines.newidea.R.layout.fragment_search_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException. The lookups
        // are passed on as found, so an ID absent from the layout leaves that field null, with no
        // check like the one in OrderBinding.bind. Their order matches the constructor's
        // parameters, with the container first.
        return new TabbedBinding((CoordinatorLayout) root,
                root.findViewById(com.pacificmagazines.newidea.R.id.search_results_container),
                root.findViewById(com.pacificmagazines.newidea.R.id.search_results_tab_layout),
                root.findViewById(com.pacificmagazines.newidea.R.id.search_results_search_view),
                root.findViewById(com.pacificmagazines.newidea.R.id.search_results_suggestions),
                root.findViewById(com.pacificmagazines.newidea.R.id.search_results_pager));
    }

    /** The section tabs over the results pager. */
    public TabLayout getSearchResultsTabLayout() {
        return this.tabLayout;
    }

    public SearchSuggestionsView getSuggestionsView() {
        return this.searchSuggestionsView;
    }

    /** The frame around the results that can take the touches (interceptingLayout). */
    public FrameLayoutInterceptingTouches getSearchResultsContainer() {
        return this.interceptingLayout;
    }
}
