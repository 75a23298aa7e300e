// Stand-in for the R8 name of firebase-messaging's RequestDeduplicator (package-private there):
// b = the token requests in flight, by authorized entity.
package ma;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    public final Map<String, Task<String>> b = new HashMap<>();
}
