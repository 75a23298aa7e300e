package events;

import com.evsanor.pressreader.android.core.Service;

/** Posted on the event bus when a service has been signed out of and removed. */
public final class LogoutEvent {
    public final Service service;

    public LogoutEvent(Service service) {
        this.service = service;
    }
}
