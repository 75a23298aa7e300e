package app.hub;

import app.auth2.LoadState;

/**
 * Error handlers of SearchViewModel2's book section loads; kind says which load.
 * kind 0: the first page failed - the sections become a retryable failure without data.
 * kind 1: a further page failed - the failure keeps the sections already shown.
 */
public final class SearchErrorConsumer implements fo.e_2<Throwable> {
    public final SearchViewModel2 viewModel;
    public final int kind;

    public SearchErrorConsumer(SearchViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Throwable error) {
        String message = error != null && error.getMessage() != null ? error.getMessage() : "";
        switch (kind) {
            case 0:
                viewModel.sectionsResult.k(new LoadState.LoadStateFailure(message, true));
                return;
            case 1: {
                LoadState previous = viewModel.sectionsResult.d();
                Object data = previous != null ? previous.getData() : null;
                viewModel.sectionsResult.k(new LoadState.LoadStateFailure(message, true, data, true));
                return;
            }
            default:
                throw new IllegalStateException("SearchErrorConsumer: unknown kind " + kind);
        }
    }
}
