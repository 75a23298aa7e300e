package mvi;

/**
 * An event sent from the screen to its view model (a tap, a result, a changed value).
 * Each screen declares its own set of these as implementations.
 */
public interface UiEvent {
}
