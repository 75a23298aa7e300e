package filters;

/** A state of the hub's filter bar, as the hub view model publishes it for the screen. */
public interface FilterUiState extends mvi.ViewState {
}
