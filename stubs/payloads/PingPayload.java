// Stand-in for Marfeel Compass's ping payload (not served; payloads.PingPayload in the app's copy): the page
// url a ping is for, its index in the page's series, the scroll count and the time it was taken.
package payloads;

public final class PingPayload {
    public final String url;
    public final int index;
    public final Integer count;
    public final long timestamp;

    public PingPayload(String url, int index, Integer count, long timestamp) {
        this.url = url;
        this.index = index;
        this.count = count;
        this.timestamp = timestamp;
    }
}
