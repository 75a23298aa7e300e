package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;
import com.evsanor.pressreader.android.view.FrameLayoutInterceptingTouches;
import com.evsanor.pressreader.android.view.SearchView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the tabbed screen: the intercepting frame, tabs, search field, suggestion
 * list and pager. The coordinator layout is the root.
 */
public final class TabbedBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final FrameLayoutInterceptingTouches interceptingLayout;
    public final TabLayout tabLayout;
    public final SearchView searchView;
    public final SearchSuggestionsView searchSuggestionsView;
    public final ViewPager2 viewPager;

    public TabbedBinding(CoordinatorLayout coordinatorLayout, FrameLayoutInterceptingTouches frameLayoutInterceptingTouches, TabLayout tabLayout, SearchView searchView, SearchSuggestionsView searchSuggestionsView, ViewPager2 viewPager2) {
        this.rootView = coordinatorLayout;
        this.interceptingLayout = frameLayoutInterceptingTouches;
        this.tabLayout = tabLayout;
        this.searchView = searchView;
        this.searchSuggestionsView = searchSuggestionsView;
        this.viewPager = viewPager2;
    }

    /**
     * The root is the coordinator layout, not the intercepting frame inside it.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
