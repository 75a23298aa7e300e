package app.errors;

import app.auth2.LoadState;
import app.catalog2.ArticleSearchViewModel2;

/**
 * Error handlers of search requests; kind says which owner (R8 merged lambdas).
 * kind 9: ArticleSearchViewModel2 - the search result becomes a retryable failure that keeps the
 * data of the loading state it replaces.
 */
public final class SearchErrorConsumer implements fo.e_2<Throwable> {
    public final Object owner;
    public final LoadState state;
    public final int kind;

    public SearchErrorConsumer(Object owner, LoadState state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Throwable error) {
        switch (kind) {
            case 9: {
                ArticleSearchViewModel2 viewModel = (ArticleSearchViewModel2) owner;
                String message = error != null && error.getMessage() != null ? error.getMessage() : "";
                Object data = state != null ? state.getData() : null;
                viewModel.searchResult.k(new LoadState.LoadStateFailure(message, true, data, false));
                return;
            }
            default:
                throw new IllegalStateException("SearchErrorConsumer: unknown kind " + kind);
        }
    }
}
