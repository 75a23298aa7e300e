// Stand-in for the R8 name of datatransport's
// com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader: the real class keeps its event store
// (c) and work scheduler (d) private, so this holds the two that the app's copy of its lambdas reads.
package q5;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public final class k_2 {
    public final EventStore c;
    public final WorkScheduler d;

    public k_2(EventStore eventStore, WorkScheduler workScheduler) {
        this.c = eventStore;
        this.d = workScheduler;
    }
}
