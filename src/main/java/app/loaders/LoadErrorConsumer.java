package app.loaders;

import app.auth2.LoadState;

/** Turns a failed load into an error state that keeps the data shown before, and reports it. */
public final class LoadErrorConsumer implements fo.e_2<Throwable> {
    public final LoadState previousState;
    public final zo.a_2 subject;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public LoadErrorConsumer(LoadState previousState, zo.a_2 subject, kotlin.jvm.functions.Function1 callback, int kind) {
        this.previousState = previousState;
        this.subject = subject;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        ju.a_2.a(error);
        LoadState state = LoadState.toError(this.previousState, error.getMessage(), true, null, false, 4, null);
        this.subject.c(state);
        if (this.callback != null) {
            this.callback.invoke(state);
        }
    }
}
