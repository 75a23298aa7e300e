package app.rx;

import app.auth2.LoadState;

/** Passes load states that are finished: neither idle nor loading. */
public final class StateFilter implements fo.j_2<LoadState> {
    public static final StateFilter INSTANCE = new StateFilter();

    @Override
    public boolean i(LoadState state) {
        return state != null && !(state instanceof LoadState.LoadStateIdle) && !(state instanceof LoadState.LoadStateLoading);
    }
}
