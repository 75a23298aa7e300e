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
        // The presenters' results arrive on worker threads (their requests only subscribeOn io);
        // a state set there is handed to the main thread, where the screen observes it.
        this.state = new MutableLiveData<UiState>(getInitialState()) {
            @Override
            public void setValue(UiState value) {
                if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                    super.setValue(value);
                } else {
                    postValue(value);
                }
            }
        };
    }

    /** The state before any event; must not depend on the subclass's fields. */
    public abstract UiState getInitialState();

    public abstract void onEvent(BaseEvent event);

    /** Stops what is running for the screen. */
    public void onDestroy() {
    }
}
