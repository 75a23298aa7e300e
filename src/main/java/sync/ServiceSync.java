package sync;

import com.evsanor.pressreader.android.core.Service;

import bus.EventBus;
import events.ServiceUpdatedEvent;

/**
 * Brings the app's data of one service up to date, e.g. after its sign-in: the change is posted
 * on the event bus, where the caches of that service reload.
 */
public class ServiceSync {

    public void sync(Service service) {
        if (service != null) {
            EventBus.instance.post(new ServiceUpdatedEvent(service));
        }
    }
}
