package loading;

import app.auth2.Failure;

/** What a loading screen shows: its data and the error of the last load, if any. */
public final class ScreenState {
    public final Object data;
    public final Failure<?> error;

    public ScreenState(Object data, Failure<?> error) {
        this.data = data;
        this.error = error;
    }

    /** The same data with the error attached. */
    public static ScreenState withError(ScreenState state, Failure<?> error) {
        return new ScreenState(state.data, error);
    }
}
