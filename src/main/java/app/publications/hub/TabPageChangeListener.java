/*
 * Tracks which search results tab is shown in a ViewPager2. When the user moves onto the Articles
 * tab, it runs the article search that was deferred while typing. It also publishes every selected
 * section to the view model's navigationEvents. The view model is held only weakly, so this
 * callback does not keep it alive.
 */
package app.publications.hub;

import androidx.viewpager2.widget.ViewPager2;

import app.adapters.SearchPagerAdapter;
import app.hub.SearchViewModel2;

import java.lang.ref.WeakReference;

public final class TabPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * Starting at All means the first selection of Articles still counts as a change and runs the
     * deferred search.
     */
    public SearchPagerAdapter.SearchSection currentSection = SearchPagerAdapter.SearchSection.All;
    public final SearchPagerAdapter adapter;
    public final WeakReference<SearchViewModel2> viewModelRef;

    public TabPageChangeListener(SearchResultsFragment searchResultsFragment, SearchPagerAdapter searchPagerAdapter) {
        this.adapter = searchPagerAdapter;
        // The fragment's view model must already exist when the pager callback is created; a null
        // one ends in throw null.
        SearchViewModel2 searchViewModel2 = searchResultsFragment.viewModel;
        if (searchViewModel2 != null) {
            this.viewModelRef = new WeakReference<>(searchViewModel2);
        } else {
            pp.i_2.o("viewModel");
            throw null;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        // The page position indexes into the adapter's sections, so the pager and adapter must
        // list sections in the same order.
        SearchPagerAdapter.SearchSection searchSection = (SearchPagerAdapter.SearchSection) dp.q_2.M1(this.adapter.sections).get(i);
        // Switching onto the Articles tab runs the article search that was deferred
        if (searchSection != this.currentSection && searchSection == SearchPagerAdapter.SearchSection.Articles) {
            SearchViewModel2 searchViewModel2 = this.viewModelRef.get();
            if (searchViewModel2 != null) {
                searchViewModel2.flushPendingArticleSearch();
            }
        }
        this.currentSection = searchSection;
        // If the view model has been collected, the event is dropped, but currentSection is still
        // updated.
        SearchViewModel2 viewModel = this.viewModelRef.get();
        if (viewModel != null) {
            androidx.lifecycle.v_2<SearchPagerAdapter.SearchSection> events = viewModel.navigationEvents;
            if (events != null) {
                events.l(searchSection);
            }
        }
    }
}
