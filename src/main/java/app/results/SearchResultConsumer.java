package app.results;

import app.auth2.LoadState;
import app.catalog2.ArticleSearchViewModel2;

/**
 * Result handlers of search requests; kind says which owner (R8 merged lambdas).
 * kind 14: ArticleSearchViewModel2 - the publications found become the loaded search result.
 */
public final class SearchResultConsumer implements fo.e_2<Object> {
    public final Object owner;
    public final LoadState state;
    public final int kind;

    public SearchResultConsumer(Object owner, LoadState state, int kind) {
        this.owner = owner;
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        switch (kind) {
            case 14: {
                ArticleSearchViewModel2 viewModel = (ArticleSearchViewModel2) owner;
                viewModel.searchResult.k(new LoadState.LoadStateSuccess(result, false));
                return;
            }
            default:
                throw new IllegalStateException("SearchResultConsumer: unknown kind " + kind);
        }
    }
}
