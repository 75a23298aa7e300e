// Stand-in for datatransport's com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader under the
// alias the payload-flush critical section names: eventStore is its client-health store (recordDropped hands on to
// ClientHealthMetricsStore.recordLogEventDropped).
package uploader;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;

public final class EventUploader {
    public final Store eventStore;

    public EventUploader(ClientHealthMetricsStore store) {
        this.eventStore = new Store(store);
    }

    public static final class Store {
        private final ClientHealthMetricsStore store;

        Store(ClientHealthMetricsStore store) {
            this.store = store;
        }

        public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {
            store.recordLogEventDropped(count, reason, logSource);
        }
    }
}
