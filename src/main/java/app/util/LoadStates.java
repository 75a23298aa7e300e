package app.util;

import app.auth2.LoadState;

/** Null-safe questions about a LoadState, and the step to loading that keeps its data. */
public final class LoadStates {
    private LoadStates() {
    }

    public static boolean isLoading(LoadState<?> state) {
        return state != null && state.isLoading();
    }

    public static boolean isSuccess(LoadState<?> state) {
        return state != null && state.isSuccess();
    }

    /** A failed load, under either of its state classes. */
    public static boolean isFailure(LoadState<?> state) {
        return state != null && (state.isError() || state instanceof LoadState.LoadStateError);
    }

    /** Loading, keeping the data the state held (none for a null state). */
    public static <T> LoadState<T> toLoading(LoadState<T> state) {
        return state == null ? new LoadState.LoadStateLoading<T>(null) : state.loading();
    }

    /** The data the state holds, or null for a null state. */
    public static <T> T data(LoadState<T> state) {
        return state == null ? null : state.data;
    }

    /** Nothing loaded or loading yet (a null state counts as idle). */
    public static boolean isIdle(LoadState<?> state) {
        return state == null || state instanceof LoadState.LoadStateIdle;
    }
}
