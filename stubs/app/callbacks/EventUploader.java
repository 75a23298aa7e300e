// Stand-in for the R8 name of Google datatransport's
// com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader, whose event store is private there:
// eventStore is the real EventStore its critical sections record upload results in.
package app.callbacks;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class EventUploader {
    public final EventStore eventStore;

    public EventUploader(EventStore eventStore) {
        this.eventStore = eventStore;
    }
}
