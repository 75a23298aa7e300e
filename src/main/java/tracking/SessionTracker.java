package tracking;

import java.util.HashMap;
import java.util.Map;

/** Values kept for the analytics of the current user session; cleared when the user changes. */
public final class SessionTracker {
    public final Map<String, Object> values = new HashMap<>();

    public void clear() {
        values.clear();
    }
}
