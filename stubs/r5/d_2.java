// Stand-in for the R8 name of datatransport's
// com.google.android.datatransport.runtime.scheduling.persistence.EventStore (g = cleanUp).
package r5;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public interface d_2 extends EventStore {
    default int g() {
        return cleanUp();
    }
}
