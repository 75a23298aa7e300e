/*
 * Turns a search failure into an error state on ArticleSearchViewModel, with kind choosing the
 * target. Kind 0 replaces the plain publications field; any other kind posts to the appendState
 * live data. A null exception message becomes an empty string in both cases.
 */
package app.catalog2;

import feeds.PublicationItem;
import app.auth2.LoadState;

import java.util.List;

public final class ErrorConsumer implements fo.e_2 {
    public final int kind;
    public final ArticleSearchViewModel viewModel;

    public ErrorConsumer(ArticleSearchViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0:
                {
                    ArticleSearchViewModel viewModel = this.viewModel;
                    // Kind 0 derives the error from the current publications state through
                    // toError.
                    Throwable error = (Throwable) o;
                    LoadState<List<PublicationItem>> publications = viewModel.publications;
                    String message = error.getMessage();
                    viewModel.publications = LoadState.toError(publications, message == null ? "" : message, false, null, false, 12, null);
                    return;
                }
            default:
                {
                    ArticleSearchViewModel viewModel = this.viewModel;
                    // Other kinds build a fresh LoadStateError without looking at any earlier
                    // state.
                    Throwable error = (Throwable) o;
                    androidx.lifecycle.v_2 appendState = viewModel.appendState;
                    String message = error.getMessage();
                    LoadState.LoadStateError errorState = new LoadState.LoadStateError<>(message == null ? "" : message, false, null, false, 28);
                    appendState.k(errorState);
                    return;
                }
        }
    }
}
