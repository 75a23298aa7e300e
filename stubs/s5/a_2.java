// Stand-in for the R8 name of datatransport's
// com.google.android.datatransport.runtime.synchronization.SynchronizationGuard; a_3 = its CriticalSection
// (b = execute). The real execute() hands on to b().
package s5;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface a_2 extends SynchronizationGuard {
    interface a_3<T> extends SynchronizationGuard.CriticalSection<T> {
        T b();

        @Override
        default T execute() {
            return b();
        }
    }
}
