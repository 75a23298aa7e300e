package app.catalog2;

import app.auth2.LoadState;

/**
 * Error handler of a load of the search repository (ArticleSearchViewModel); kind says which load.
 * kind 0: the suggestions failed - the repository's suggestions state becomes a retryable failure
 * with the error's message.
 */
public final class RepositoryErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final ArticleSearchViewModel repository;
    public final int kind;

    public RepositoryErrorConsumer(ArticleSearchViewModel repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 0: {
                String message = error != null && error.getMessage() != null ? error.getMessage() : "";
                repository.suggestionsState = new LoadState.LoadStateFailure<>(message, true);
                return;
            }
            default:
                throw new IllegalStateException("RepositoryErrorConsumer: unknown kind " + kind);
        }
    }
}
