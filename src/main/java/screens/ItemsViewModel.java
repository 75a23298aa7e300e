package screens;

import mvi.BaseViewModel;
import mvi.UiEvent;
import mvi.UiState;
import mvi.ViewState;

/** A screen of items: its state tells whether the items have loaded. */
public class ItemsViewModel extends BaseViewModel {
    public static final class State implements ViewState {
        public final boolean loaded;

        public State(boolean loaded) {
            this.loaded = loaded;
        }
    }

    @Override
    public UiState initialState() {
        return new State(false);
    }

    @Override
    public void onEvent(UiEvent event) {
        if (event instanceof ItemsEvent.Loaded) {
            setState(new State(true));
        }
    }
}
