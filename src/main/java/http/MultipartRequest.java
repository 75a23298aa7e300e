package http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A multipart/form-data upload: add the files, then open() sends the request (POST, or PUT when post
 * is false) and hands back the connection to read the answer from; close() drops it.
 */
public final class MultipartRequest {
    public final URL url;
    public final boolean post;
    public final Map<String, String> headers;
    private final String boundary = "----upload" + System.currentTimeMillis();
    private final List<Part> parts = new ArrayList<>();
    private HttpURLConnection connection;

    public MultipartRequest(URL url, boolean post, Map<String, String> headers) {
        this.url = url;
        this.post = post;
        this.headers = headers;
    }

    public void addFile(String field, String fileName, InputStream input, ProgressListener progress, boolean closeInput) {
        parts.add(new Part(field, fileName, input, progress, closeInput));
    }

    public HttpURLConnection open() throws IOException {
        HttpURLConnection open = (HttpURLConnection) url.openConnection();
        this.connection = open;
        open.setDoOutput(true);
        open.setUseCaches(false);
        open.setRequestMethod(post ? "POST" : "PUT");
        open.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                open.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        open.setChunkedStreamingMode(0);
        try (OutputStream out = open.getOutputStream()) {
            for (Part part : parts) {
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + part.field + "\"; filename=\""
                        + part.fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                part.writeTo(out);
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return open;
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }

    /** Told how many bytes of a file were sent so far (total -1 when unknown). */
    public interface ProgressListener {
        void onProgress(long sent, long total);
    }

    private static final class Part {
        final String field;
        final String fileName;
        final InputStream input;
        final ProgressListener progress;
        final boolean closeInput;

        Part(String field, String fileName, InputStream input, ProgressListener progress, boolean closeInput) {
            this.field = field;
            this.fileName = fileName;
            this.input = input;
            this.progress = progress;
            this.closeInput = closeInput;
        }

        void writeTo(OutputStream out) throws IOException {
            long total = -1;
            try {
                total = input.available();
            } catch (IOException ignored) {
                // The size stays unknown.
            }
            byte[] buffer = new byte[16384];
            long sent = 0;
            int count;
            try {
                while ((count = input.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    sent += count;
                    if (progress != null) {
                        progress.onProgress(sent, total);
                    }
                }
            } finally {
                if (closeInput) {
                    input.close();
                }
            }
        }
    }
}
