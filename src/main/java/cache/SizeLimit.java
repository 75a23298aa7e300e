package cache;

/** How many entries a cache keeps before it drops the least recently used. */
public final class SizeLimit {
    public final int maxEntries;

    public SizeLimit(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
