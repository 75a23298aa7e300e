package account.details;

import mvi.BaseViewModel;
import mvi.UiState;

/**
 * The model of an account web page: the page's bridge messages (JSON, CallbackDispatcher kind 0)
 * become effects (BridgeEvent) the screen performs. It has no state of its own.
 */
public class BridgeViewModel extends BaseViewModel {
    /** The page has no state beyond what it shows itself. */
    public static final class Idle implements UiState {
    }

    @Override
    public UiState initialState() {
        return new Idle();
    }
}
