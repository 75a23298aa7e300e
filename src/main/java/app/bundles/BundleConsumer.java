package app.bundles;

import app.auth2.LoadState;
import app.hub.SearchViewModel2;

/**
 * Error handler of a search load of SearchViewModel2; kind says which load.
 * kind 29: the books search failed - the books result becomes a retryable failure with the
 * error's message.
 */
public final class BundleConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final SearchViewModel2 viewModel;
    public final int kind;

    public BundleConsumer(SearchViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 29: {
                String message = error != null && error.getMessage() != null ? error.getMessage() : "";
                viewModel.booksResult.k(new LoadState.LoadStateFailure<>(message, true));
                return;
            }
            default:
                throw new IllegalStateException("BundleConsumer: unknown kind " + kind);
        }
    }
}
