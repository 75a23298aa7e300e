package mvi;

/**
 * An action a screen sends to its view model, or a one-off the view model asks the screen to do.
 * Each screen declares its own set of these as implementations.
 */
public interface ViewAction {
}
