package events;

import com.evsanor.pressreader.android.core.Service;

/** Posted on the bus when something about one service changed (its catalog, its state). */
public final class ServiceEvent {
    public final Service service;

    public ServiceEvent(Service service) {
        this.service = service;
    }
}
