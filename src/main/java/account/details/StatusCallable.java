package account.details;

import ee.HotspotManager;

/** Kind 2: asks the server for the hotspot status (run as a background action). */
public final class StatusCallable implements fo.a_2 {
    public final Object owner;
    public final int kind;

    public StatusCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((HotspotManager) this.owner).loadHotspotStatus();
    }
}
