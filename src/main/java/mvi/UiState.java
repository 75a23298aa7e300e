package mvi;

/** Marker of the state a screen renders (MVI pattern). */
public interface UiState {
}
