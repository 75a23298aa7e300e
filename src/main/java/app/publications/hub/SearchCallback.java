/*
 * Forwards search view events to the search results fragment's view model. Typing updates the
 * query input and either starts searches or resets results. Closing the search runs any article
 * search that was deferred while typing.
 */
package app.publications.hub;

import app.hub.SearchViewModel2;
import app.searchquery.SearchRequest;

import com.evsanor.pressreader.android.view.SearchView;

public final class SearchCallback implements SearchView.Listener {
    public final SearchResultsFragment fragment;

    public SearchCallback(SearchResultsFragment searchResultsFragment) {
        this.fragment = searchResultsFragment;
    }

    @Override
    public final void onSearchOpened() {
    }

    @Override
    public final void onQueryChanged(String str) {
        // Each callback needs the view model; when it is null, the method ends in throw null.
        SearchViewModel2 searchViewModel2 = this.fragment.viewModel;
        if (searchViewModel2 != null) {
            // The raw query input is updated before the branch, so it tracks every change,
            // including a cleared field.
            searchViewModel2.searchRepository.queryInput.update(str);
            int length = str.length();
            boolean z2 = true;
            if (length > 0) {
                // The query is passed on only once loadingFlag has been set.
                Boolean bool = searchViewModel2.loadingFlag;
                if (bool != null) {
                    searchViewModel2.setSearchQuery(str, bool);
                }
                if (searchViewModel2.showBooksSection) {
                    searchViewModel2.searchBookSections(str);
                }
                if (searchViewModel2.booksAvailable) {
                    searchViewModel2.searchBooks(str);
                }
                // Articles start with an empty query. The real text is kept in pendingArticleQuery
                // and is run later, when the search closes or the Articles tab is selected.
                searchViewModel2.startArticlesSearch(new SearchRequest("", "Articles"));
                searchViewModel2.pendingArticleQuery = str;
                searchViewModel2.selectedSection.l(searchViewModel2.navigationEvents.d());
                // Any filters picked for the previous query are dropped.
                searchViewModel2.selectedFilters.clear();
            } else {
                searchViewModel2.resetSearch();
                if (searchViewModel2.canLoadMore) {
                    searchViewModel2.loadSuggestions();
                }
                // An empty query hides both result lists. For example, "" gives false, while "a"
                // leaves z2 true and shows both lists.
                z2 = false;
            }
            searchViewModel2.articlesVisible.l(z2);
            searchViewModel2.booksVisible.l(z2);
            return;
        }
        pp.i_2.o("viewModel");
        throw null;
    }

    @Override
    public final void onSearchDismissed() {
    }

    @Override
    public final void onSearchClosed() {
        SearchViewModel2 searchViewModel2 = this.fragment.viewModel;
        if (searchViewModel2 != null) {
            searchViewModel2.flushPendingArticleSearch();
        } else {
            pp.i_2.o("viewModel");
            throw null;
        }
    }
}
