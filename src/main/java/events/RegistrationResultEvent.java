package events;

import com.evsanor.pressreader.android.core.Service;

/** The registration ended (or is asked for again); carries the service it was for. */
public final class RegistrationResultEvent {
    public final Service service;

    public RegistrationResultEvent(Service service) {
        this.service = service;
    }
}
