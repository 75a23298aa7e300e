package app.auth2;

/** Base of the one-shot events a screen's view model sends to its view (dialogs, errors). */
public abstract class UiEvent implements mvi.UiEvent {
}
