package mvi;

/**
 * A state of a screen, as its view model publishes it for the screen to render.
 * Each screen declares its own set of these as implementations.
 */
public interface ViewState extends UiState {
}
