package he;

/** The bit array of a Bloom filter: its size in bits, the number of probes and the bytes. */
public final class BloomBits {
    public final int hashCount;
    public final long bitCount;
    public final byte[] bytes;

    public BloomBits(int hashCount, byte[] bytes) {
        this.hashCount = hashCount;
        this.bytes = bytes;
        this.bitCount = bytes.length * 8L;
    }

    /** The int as an unsigned value. */
    public static long toUnsigned(int value) {
        return value & 0xFFFFFFFFL;
    }
}
