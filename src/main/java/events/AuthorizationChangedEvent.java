package events;

import com.evsanor.pressreader.android.core.Service;

/** A service was signed in or out; the screens that show account state read it again. */
public final class AuthorizationChangedEvent {
    public final Service service;

    public AuthorizationChangedEvent(Service service) {
        this.service = service;
    }
}
