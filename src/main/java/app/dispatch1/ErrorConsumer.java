package app.dispatch1;

import app.auth2.LoadState;

import collections.CollectionsViewModel;

/** Error end of a load for the captured owner; {@link #kind} selects where the error goes. */
public final class ErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public final Object owner;
    public final int kind;

    public ErrorConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (this.kind) {
            case 18: {
                // The collections load failed: the error is logged and the state becomes a
                // retryable failure that keeps whatever it held.
                CollectionsViewModel viewModel = (CollectionsViewModel) this.owner;
                ju.a_2.a.d(error);
                LoadState current = viewModel.collectionsState.d();
                String message = error != null && error.getMessage() != null ? error.getMessage() : "";
                viewModel.collectionsState.k(LoadState.copyState(current, message, true, null, false, 12, null));
                return;
            }
            default:
                throw new IllegalStateException("Unknown error kind " + this.kind);
        }
    }
}
