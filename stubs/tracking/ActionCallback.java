// Stand-in for Marfeel Compass's tracker base (not served; tracking.ActionCallback in the app's copy): holds
// the api, memory and storage and builds the values every ping shares (commonData) from the page the app
// reported with startPage; null until a page was reported.
package tracking;

import com.marfeel.compass.core.model.PingData;

import pingapi.PingApi;
import pingmemory.PingMemory;
import pingstorage.PingStorage;
import trackingmodel.AccountDetailsUiState;

public abstract class ActionCallback {
    private final PingApi pingApi;
    private final PingMemory pingMemory;
    private final PingStorage pingStorage;
    private PingData current;

    protected ActionCallback(PingApi api, PingMemory memory, PingStorage storage) {
        this.pingApi = api;
        this.pingMemory = memory;
        this.pingStorage = storage;
    }

    public abstract PingMemory getMemory();

    public abstract PingStorage getStorage();

    /** Reports the page now read; later pings carry these values. */
    public final synchronized void startPage(String accountId, String pageType, String previousUrl, String referrer,
            String sessionId, String userId, AccountDetailsUiState userType, String siteUserId, long sessionStart) {
        long now = System.currentTimeMillis();
        this.current = new PingData(accountId, sessionStart, now, pageType, previousUrl, referrer, sessionId, userId, now,
                userType, siteUserId);
        if (pingMemory.sequence == null) {
            pingMemory.sequence = 0;
        } else {
            pingMemory.sequence = pingMemory.sequence + 1;
        }
    }

    public final synchronized PingData commonData() {
        return current;
    }
}
