package events;

import com.evsanor.pressreader.android.core.Service;

/** Posted on the bus when a service was switched or replaced; holders of its state reload it. */
public final class ServiceChanged {
    public final Service service;

    public ServiceChanged(Service service) {
        this.service = service;
    }
}
