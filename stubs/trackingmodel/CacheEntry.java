// Stand-in for Marfeel Compass's cached page entry (not served; trackingmodel.CacheEntry in the app's copy):
// the size the ping reports for the page last cached.
package trackingmodel;

public final class CacheEntry {
    public final long size;

    public CacheEntry(long size) {
        this.size = size;
    }
}
