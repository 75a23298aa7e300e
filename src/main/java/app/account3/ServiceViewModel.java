package app.account3;

import javax.inject.Provider;

import mvi.BaseViewModel;
import mvi.UiEvent;
import mvi.ViewState;

/** The service screen: its state is the provider of services the user selected, none at first. */
public class ServiceViewModel extends BaseViewModel {

    @Override
    public ViewState createInitialState() {
        return new State(null);
    }

    @Override
    public void handleEvent(UiEvent event) {
        if (event instanceof ProviderAction.Select) {
            setState(new State(((ProviderAction.Select) event).provider));
        }
    }

    public static final class State implements ViewState {
        public final Provider selected;

        public State(Provider selected) {
            this.selected = selected;
        }
    }
}
