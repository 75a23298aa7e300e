// Stand-in for datatransport's com.google.android.datatransport.runtime.scheduling.DefaultScheduler under a
// readable alias: the real class keeps its event store and work scheduler private, so this holds the
// two that the app's copy of its lambda reads (store.save = EventStore.persist).
package scheduling;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class EventScheduler {
    public final Store store;
    public final WorkScheduler scheduler;

    public EventScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.store = new Store(eventStore);
        this.scheduler = workScheduler;
    }

    public static final class Store {
        public final EventStore events;

        public Store(EventStore events) {
            this.events = events;
        }

        public void save(TransportContext context, EventInternal event) {
            events.persist(context, event);
        }
    }
}
