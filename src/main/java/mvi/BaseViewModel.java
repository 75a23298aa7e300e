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
    /** The same flow again, under the name the older screens write through. */
    public final MutableStateFlow<UiState> mutableState;
    public final MutableSharedFlow<UiEffect> effectFlow =
            SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.DROP_OLDEST);

    protected BaseViewModel() {
        this.state = StateFlowKt.MutableStateFlow(initialState());
        this.stateFlow = this.state;
        this.mutableState = this.state;
    }

    /**
     * The state the screen shows before any event. A model overrides this or
     * {@link #createInitialState}, the older name of the same step.
     */
    public UiState initialState() {
        return createInitialState();
    }

    /** The initial state under its older name; a model that overrides neither name fails here. */
    public ViewState createInitialState() {
        throw new IllegalStateException(getClass().getName() + " declares no initial state");
    }

    /** Handles an event of the screen; a model overrides this or {@link #handleEvent}. */
    public void onEvent(UiEvent event) {
        handleEvent(event);
    }

    /** Handles an event under the older name; a model that overrides neither name fails here. */
    public void handleEvent(UiEvent event) {
        throw new IllegalStateException(getClass().getName() + " handles no event " + event);
    }

    public final void dispatch(UiEvent event) {
        onEvent(event);
    }

    /** An action posted to the model from outside the screen (e.g. a reload), handled as an event. */
    public void postState(UiEvent event) {
        onEvent(event);
    }

    /** An event the model raises itself (e.g. a load that ended), handled as one of the screen. */
    public void postEvent(UiEvent event) {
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

    /** Another older name of {@link #emitEffect}. */
    public void sendEvent(UiEffect effect) {
        emitEffect(effect);
    }

    /** The older name of {@link #emitEffect}. */
    public final void sendEffect(UiEffect effect) {
        emitEffect(effect);
    }

    @Override
    public void onCleared() {
    }
}
