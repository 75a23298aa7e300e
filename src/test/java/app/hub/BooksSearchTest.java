package app.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import model.Newspaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Books are not part of this build's catalog: the search screen opened from Main shows no books tab,
 * and a books search answers with no books (the book source that offers none).
 */
@RunWith(RobolectricTestRunner.class)
public class BooksSearchTest {

    private static Object dataOf(SearchViewModel viewModel) {
        Object value = ((androidx.lifecycle.LiveData<?>) viewModel.getBookResults()).getValue();
        return value instanceof app.auth2.LoadState ? ((app.auth2.LoadState<?>) value).getData() : null;
    }

    /** The books entry is a tab of the search screen that top news' search field opens: this build shows none. */
    @Test
    public void searchFromTopNewsShowsNoBooksTab() throws Exception {
        support.TestServer device = new support.TestServer().startMain();
        try {
            homefeed.HomeFeedFragment feed = homefeed.HomeFeedFragmentTest.homeFeed(device.router());
            feed.getSearchView().textView.setText("bridge");
            feed.getSearchView().textView.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            assertTrue(support.TestServer.await(() -> device.router().getTopFragment() instanceof app.publications.hub.SearchResultsFragment));
            com.google.android.material.tabs.TabLayout tabs = device.router().getTopFragment().requireView()
                    .findViewById(com.pacificmagazines.newidea.R.id.search_results_tab_layout);
            java.util.List<String> titles = new java.util.ArrayList<>();
            assertTrue(support.TestServer.await(() -> {
                titles.clear();
                for (int i = 0; i < tabs.getTabCount(); i++) {
                    titles.add(String.valueOf(tabs.getTabAt(i).getText()));
                }
                return titles.contains(tabs.getContext().getString(com.pacificmagazines.newidea.R.string.search_results_tab_articles));
            }));
            assertFalse(titles.contains(tabs.getContext().getString(com.pacificmagazines.newidea.R.string.search_results_tab_books)));
        } finally {
            device.stop();
        }
    }

    @Test
    public void booksSearchFindsNoBooks() throws Exception {
        AppContainer container = AppContainer.getInstance();
        SearchViewModel viewModel = new di.AppComponentImpl.Factory(container).create(SearchViewModel.class);

        NewspaperFilter filter = new NewspaperFilter();
        filter.newspaperType = Newspaper.Type.Book;
        viewModel.applyFilter(filter);
        support.TestServer.await(() -> dataOf(viewModel) instanceof SearchResultState);
        // the books list's result (the search screen's result state) holds no books
        SearchResultState state = (SearchResultState) dataOf(viewModel);
        assertTrue(state.newspapers.isEmpty());
        assertEquals(filter, state.newspaperFilter);
    }
}
