package fetch;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Fetches one url as a stream (the open connection and its stream are kept here); cancel() stops
 * it, and a fetch that sees isCancelled hands back nothing.
 */
public final class UrlStreamFetcher {
    public final String url;
    public HttpURLConnection connection;
    public InputStream stream;
    public volatile boolean isCancelled;

    public UrlStreamFetcher(String url) {
        this.url = url;
    }

    public void cancel() {
        this.isCancelled = true;
        cleanup();
    }

    /** Closes the stream and the connection, if open. */
    public void cleanup() {
        InputStream open = this.stream;
        if (open != null) {
            try {
                open.close();
            } catch (IOException ignored) {
                // Already closed or broken; the connection is dropped below either way.
            }
            this.stream = null;
        }
        HttpURLConnection current = this.connection;
        if (current != null) {
            current.disconnect();
            this.connection = null;
        }
    }
}
