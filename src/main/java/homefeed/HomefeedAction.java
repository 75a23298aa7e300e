package homefeed;

import events.LoginEvent;
import mvi.UiState;

/** What is posted to the home feed's MVI model as its state. */
public abstract class HomefeedAction implements UiState {

    /** The primary account changed: the feed is to be loaded again for the new account. */
    public static final class AccountChanged extends HomefeedAction {
        public final LoginEvent event;

        public AccountChanged(LoginEvent event) {
            this.event = event;
        }
    }
}
