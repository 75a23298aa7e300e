package callbacks;

import androidx.lifecycle.v_2;

/**
 * A screen state that is worked out again (currentState()) and published on state whenever
 * something it depends on changes.
 */
public abstract class CallbackDispatcher {
    public final v_2<Object> state = new v_2<>();

    public abstract Object currentState();

    /** Publishes the state as it is now. */
    public final void refresh() {
        state.k(currentState());
    }
}
