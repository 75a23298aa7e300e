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
 * E13: books are not part of this build's catalog: the search screen shows no books tab, and a books
 * search answers with no books (the book source that offers none).
 */
@RunWith(RobolectricTestRunner.class)
public class BooksSearchTest {

    private static Object dataOf(SearchViewModel viewModel) {
        Object value = ((androidx.lifecycle.LiveData<?>) viewModel.getBookResults()).getValue();
        return value instanceof app.auth2.LoadState ? ((app.auth2.LoadState<?>) value).getData() : null;
    }

    @Test
    public void booksSearchFindsNoBooks() throws Exception {
        AppContainer container = AppContainer.getInstance();
        SearchViewModel viewModel = new di.AppComponentImpl.Factory(container).create(SearchViewModel.class);
        assertFalse(viewModel.showBooksTab);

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
