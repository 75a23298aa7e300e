// Stand-in for datatransport's com.google.android.datatransport.runtime.synchronization.SynchronizationGuard under
// the alias SyncGuard; GuardedWork = its CriticalSection, whose execute() hands on to flushInvalidPayloads().
package synchronization;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface SyncGuard extends SynchronizationGuard {
    interface GuardedWork<T> extends SynchronizationGuard.CriticalSection<T> {
        T flushInvalidPayloads();

        @Override
        default T execute() {
            return flushInvalidPayloads();
        }
    }
}
