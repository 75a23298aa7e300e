package app.rx;

import app.auth2.LoadState;
import app.auth2.ValueHolder;

/**
 * Hands the first load state that passes the filter to the callback, then ends its own
 * subscription (held in the holder) and drops it from the container.
 */
public final class FilteredStateConsumer implements fo.e_2<LoadState> {
    public final StateFilter filter;
    public final kotlin.jvm.functions.Function1 callback;
    public final eo.a_2 disposables;
    public final ValueHolder holder;
    public final int kind;
    private boolean done;

    public FilteredStateConsumer(StateFilter filter, kotlin.jvm.functions.Function1 callback, eo.a_2 disposables, ValueHolder holder, int kind) {
        this.filter = filter;
        this.callback = callback;
        this.disposables = disposables;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void accept(LoadState state) {
        if (this.done || !this.filter.i(state)) {
            return;
        }
        this.done = true;
        Object subscription = this.holder.value;
        if (subscription instanceof io.reactivex.disposables.Disposable) {
            // Removing from the container also disposes it.
            io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) subscription;
            if (!this.disposables.composite.remove(disposable)) {
                disposable.dispose();
            }
        }
        this.callback.invoke(state);
    }
}
