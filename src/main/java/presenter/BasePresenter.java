package presenter;

import androidx.lifecycle.MutableLiveData;

import mvi.UiState;

/**
 * A screen's presenter: it turns the screen's events into states, which the screen observes in
 * {@link #state}. The state starts as {@link #getInitialState()}.
 */
public abstract class BasePresenter {
    public final MutableLiveData<UiState> state;

    protected BasePresenter() {
        this.state = new MutableLiveData<>(getInitialState());
    }

    /** The state before any event; must not depend on the subclass's fields. */
    public abstract UiState getInitialState();

    public abstract void onEvent(BaseEvent event);

    /** Stops what is running for the screen. */
    public void onDestroy() {
    }
}
