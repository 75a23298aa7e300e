/*
 * Forwards each query change from the search view to SearchViewModel as a new SearchQuery event;
 * the start, end and back callbacks do nothing.
 */
package search;

import com.evsanor.pressreader.android.view.SearchView;

public final class SearchTextListener implements SearchView.Listener {
    public final SearchFragment fragment;

    public SearchTextListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onQueryChanged(String query) {
        // viewModel is read when the callback fires, so bindViewModel must already have set it.
        SearchViewModel viewModel = this.fragment.viewModel;
        viewModel.dispatch(new SearchEvent.SearchQuery(query));
    }

    @Override public final void onSearchStart() {}
    @Override public final void onSearchEnd() {}
    @Override public final void onBackPressed() {}
}
