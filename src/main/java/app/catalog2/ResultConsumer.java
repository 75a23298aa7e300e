package app.catalog2;

import app.auth2.LoadState;
import kotlin.jvm.functions.Function1;

/**
 * Success handler of a load of the search repository (ArticleSearchViewModel); kind says which
 * load.
 * kind 15: the suggestions arrived - they become the repository's suggestions state, which is
 * then handed to the callback.
 */
public final class ResultConsumer implements io.reactivex.functions.Consumer<Object> {
    public final ArticleSearchViewModel repository;
    public final Function1 callback;
    public final int kind;

    public ResultConsumer(ArticleSearchViewModel repository, Function1 callback, int kind) {
        this.repository = repository;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object result) {
        switch (kind) {
            case 15: {
                LoadState state = new LoadState.LoadStateSuccess<>(result, false);
                repository.suggestionsState = state;
                callback.invoke(state);
                return;
            }
            default:
                throw new IllegalStateException("ResultConsumer: unknown kind " + kind);
        }
    }
}
