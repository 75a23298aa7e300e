// Stand-in for Marfeel Compass's persistent tracking state (not served; pingstorage.PingStorage in the app's
// copy): user variables, segments, consent and the time of the last ping, with the scope its writes run in.
package pingstorage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PingStorage {
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    public final Map<String, String> userVars = new LinkedHashMap<>();
    public final List<String> segments = new ArrayList<>();
    public Boolean consent;
    private volatile Long lastPingTime;

    public Map<String, String> getUserVars() {
        return userVars;
    }

    public List<String> getSegments() {
        return segments;
    }

    public Boolean getConsent() {
        return consent;
    }

    public Long getLastPingTime() {
        return lastPingTime;
    }

    public void setLastPingTime(long time) {
        this.lastPingTime = time;
    }
}
