package events;

import com.evsanor.pressreader.android.core.Service;

/**
 * Posted on the event bus when a service's data changed: its settings or profile (service set)
 * or its REST base url (baseUrl set). Both are null when the change concerns all services.
 */
public final class ServiceUpdatedEvent {
    public final Service service;
    public final String baseUrl;

    public ServiceUpdatedEvent() {
        this.service = null;
        this.baseUrl = null;
    }

    public ServiceUpdatedEvent(Service service) {
        this.service = service;
        this.baseUrl = null;
    }

    public ServiceUpdatedEvent(String baseUrl) {
        this.service = null;
        this.baseUrl = baseUrl;
    }
}
