// Stand-in for Marfeel Compass's in-memory tracking state (not served; pingmemory.PingMemory in the app's
// copy): conversions waiting for the next ping, page and session variables, the last cached page and the
// ping sequence number.
package pingmemory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import trackingmodel.CacheEntry;

public final class PingMemory {
    public final List<String> pending = new ArrayList<>();
    public final Map<String, String> pageVars = new LinkedHashMap<>();
    public final Map<String, String> sessionVars = new LinkedHashMap<>();
    public CacheEntry lastCache;
    public Integer sequence;

    public Map<String, String> getPageVars() {
        return pageVars;
    }

    public Map<String, String> getSessionVars() {
        return sessionVars;
    }
}
