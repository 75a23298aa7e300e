package callbacks;

import app.hub.SearchViewModel;
import common.Resource;

/**
 * Error handler of a books search of the filter screens (SearchViewModel.runSearch); kind says
 * which search.
 * kind 5: the search for the query failed - the screen's result becomes a retryable error with
 * the failure's message.
 */
public final class SearchErrorCallback implements io.reactivex.functions.Consumer<Throwable> {
    public final SearchViewModel viewModel;
    public final String query;
    public final int kind;

    public SearchErrorCallback(SearchViewModel viewModel, String query, int kind) {
        this.viewModel = viewModel;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 5: {
                String message = error != null && error.getMessage() != null ? error.getMessage() : "";
                viewModel.resultsLiveData.setValue(new Resource.Error<>(message, true, null, false, 0));
                return;
            }
            default:
                throw new IllegalStateException("SearchErrorCallback: unknown kind " + kind);
        }
    }
}
