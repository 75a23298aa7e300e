package util;

import java.io.Closeable;

/** Stream helpers. */
public final class Streams {
    private Streams() {
    }

    /** Closes a stream, if any, ignoring a failure to close. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
