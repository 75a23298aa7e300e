package app.common;

import java.io.Serializable;

/** Which monitor (a saved news search) a monitor feed shows, and the tag it is shown under. */
public final class MonitorParams implements Serializable {
    public final long monitorId;
    public final Object tag;

    public MonitorParams(long monitorId, Object tag) {
        this.monitorId = monitorId;
        this.tag = tag;
    }
}
