package g6;

/**
 * The sponsored hotspots near the device as a Bloom filter of their access point addresses.
 * {@link #data} holds the he.BloomBits once the server sent them; until then nothing matches.
 */
public final class BloomFilter {
    public final int hashCount;
    public volatile Object data;

    public BloomFilter(int hashCount) {
        this.hashCount = hashCount;
    }
}
