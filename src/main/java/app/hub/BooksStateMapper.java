package app.hub;

import androidx.arch.core.util.Function;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import java.util.List;

import app.auth2.LoadState;

/** Maps the books result to the books section state (see SearchViewModel2.toLoadingResult). */
public final class BooksStateMapper implements Function<LoadState<List<Book>>, LoadState<Object>> {
    public final SearchViewModel2 viewModel;

    public BooksStateMapper(SearchViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public LoadState<Object> apply(LoadState<List<Book>> state) {
        return state == null ? new LoadState.LoadStateIdle<>() : (LoadState) viewModel.toLoadingResult(state);
    }
}
