// Stand-in for datatransport's com.google.android.datatransport.runtime.TransportContext under a readable
// alias (where an event goes: backend, extras, priority).
package transport;

import com.google.android.datatransport.runtime.TransportContext;

public abstract class Destination extends TransportContext {
}
