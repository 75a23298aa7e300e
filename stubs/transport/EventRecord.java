// Stand-in for datatransport's com.google.android.datatransport.runtime.EventInternal under a readable alias.
package transport;

import com.google.android.datatransport.runtime.EventInternal;

public abstract class EventRecord extends EventInternal {
}
