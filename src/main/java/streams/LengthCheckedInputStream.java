package streams;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a response body whose length the server declared: reaching the end before (or reading past)
 * that many bytes throws IOException, so a cut download isn't taken as complete. A negative length
 * (none declared) turns the check off.
 */
public final class LengthCheckedInputStream extends FilterInputStream {
    private final long expectedLength;
    private long readCount;

    public LengthCheckedInputStream(InputStream in, int expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        check(value == -1 ? -1 : 1);
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        check(count);
        return count;
    }

    @Override
    public long skip(long count) throws IOException {
        long skipped = super.skip(count);
        if (skipped > 0) {
            readCount += skipped;
        }
        return skipped;
    }

    private void check(int count) throws IOException {
        if (count >= 0) {
            readCount += count;
            if (expectedLength >= 0 && readCount > expectedLength) {
                throw new IOException("Read " + readCount + " bytes, more than the declared " + expectedLength);
            }
        } else if (expectedLength >= 0 && readCount < expectedLength) {
            throw new IOException("Stream ended after " + readCount + " of " + expectedLength + " bytes");
        }
    }
}
