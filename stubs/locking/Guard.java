// Stand-in for datatransport's com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
// under a readable alias (its R8 name is s5.a_2); Section = its CriticalSection, whose execute() the
// app's copy of the lambda names call().
package locking;

public interface Guard extends s5.a_2 {
    interface Section<T> extends s5.a_2.a_3<T> {
        T call();

        @Override
        default T b() {
            return call();
        }
    }
}
