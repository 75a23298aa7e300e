package mvi;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * A view model of the MVI pattern: the screen sends {@link UiEvent}s through {@link #dispatch},
 * renders the {@link #stateFlow} and performs the one-off effects of {@link #effectFlow}.
 */
public abstract class BaseViewModel extends ViewModel {
    /** The rendered state; {@link #stateFlow} is the same flow under the name screens read. */
    public final MutableStateFlow<UiState> state;
    public final MutableStateFlow<UiState> stateFlow;
    public final MutableSharedFlow<UiEffect> effectFlow =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    protected BaseViewModel() {
        this.state = StateFlowKt.MutableStateFlow(initialState());
        this.stateFlow = this.state;
    }

    /** The state the screen shows before any event. */
    public abstract UiState initialState();

    /** Handles an event of the screen. */
    public abstract void onEvent(UiEvent event);

    public final void dispatch(UiEvent event) {
        onEvent(event);
    }

    /** Replaces the rendered state. */
    public final void setState(UiState state) {
        this.state.setValue(state);
    }

    /** Sends a one-off effect to the screen; dropped when none listens and the buffer is full. */
    public final void emitEffect(UiEffect effect) {
        this.effectFlow.tryEmit(effect);
    }

    @Override
    public void onCleared() {
    }
}
