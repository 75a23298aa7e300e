package callbacks;

import app.auth2.LoadState;
import app.handlers.SearchResultConsumer;
import app.hub.SearchViewModel;

/**
 * Success handler of a books search of the filter screens (SearchViewModel.runSearch); kind says
 * which search.
 * kind 3: a page of books for the query arrived - it becomes the screen's result as
 * SearchResultConsumer shows books (the book cells, the language and category choices, and the
 * token of the next page); previous is the result shown before the search.
 */
public final class SearchSuccessCallback implements io.reactivex.functions.Consumer<Object> {
    public final String query;
    public final LoadState previous;
    public final SearchViewModel viewModel;
    public final int kind;

    public SearchSuccessCallback(String query, LoadState previous, SearchViewModel viewModel, int kind) {
        this.query = query;
        this.previous = previous;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /** The same, with the result shown before as the screen's resource (its data is what counts). */
    public SearchSuccessCallback(String query, common.Resource previous, SearchViewModel viewModel, int kind) {
        this(query, (LoadState) (previous == null || previous instanceof LoadState ? previous
                : new LoadState.LoadStateSuccess<>(previous.getData(), false)), viewModel, kind);
    }

    @Override
    public void accept(Object result) throws Exception {
        switch (kind) {
            case 3:
                new SearchResultConsumer(query, previous, viewModel, 3).accept(result);
                return;
            default:
                throw new IllegalStateException("SearchSuccessCallback: unknown kind " + kind);
        }
    }
}
