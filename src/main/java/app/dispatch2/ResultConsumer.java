package app.dispatch2;

import app.auth2.LoadState;

import collections.CollectionsViewModel;

import java.util.List;
import java.util.Objects;

/** Success end of a load for the captured owner; {@link #kind} selects what is done with the value. */
public final class ResultConsumer implements io.reactivex.functions.Consumer<Object> {
    public final Object owner;
    public final Object captured;
    public final int kind;

    public ResultConsumer(Object owner, Object captured, int kind) {
        this.owner = owner;
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 6: {
                // The profile's collections arrived. They are shown only while the state still
                // belongs to the profile they were loaded for; an answer for a profile switched
                // away from meanwhile is dropped.
                CollectionsViewModel viewModel = (CollectionsViewModel) this.owner;
                String profileId = (String) this.captured;
                LoadState current = viewModel.collectionsState.d();
                if (current == null || Objects.equals(current.getData(), profileId)) {
                    viewModel.collectionsState.k(new LoadState.LoadStateError<>((List) value, false));
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown result kind " + this.kind);
        }
    }
}
