package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A multipart/form-data POST of files. The parts are written when {@link #execute} opens the
 * connection; the caller reads the answer from the returned connection and then calls disconnect.
 */
public final class MultipartRequest {
    private final URL url;
    private final boolean useCaches;
    private final String userAgent;
    private final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    private final List<Part> parts = new ArrayList<>();
    private HttpURLConnection connection;

    /** userAgent may be null (the platform's is used). */
    public MultipartRequest(URL url, boolean useCaches, String userAgent) {
        this.url = url;
        this.useCaches = useCaches;
        this.userAgent = userAgent;
    }

    /**
     * Adds a file part; contentType null means application/octet-stream. With closeStream the
     * stream is closed once written.
     */
    public void addFile(String name, String fileName, InputStream stream, String contentType, boolean closeStream) {
        this.parts.add(new Part(name, fileName, stream, contentType != null ? contentType : "application/octet-stream", closeStream));
    }

    public HttpURLConnection execute() throws IOException {
        HttpURLConnection con = (HttpURLConnection) this.url.openConnection();
        this.connection = con;
        con.setUseCaches(this.useCaches);
        con.setDoOutput(true);
        con.setRequestMethod("POST");
        con.setConnectTimeout(5000);
        con.setReadTimeout(60000);
        if (this.userAgent != null) {
            con.setRequestProperty("User-Agent", this.userAgent);
        }
        con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + this.boundary);
        try (OutputStream out = con.getOutputStream()) {
            for (Part part : this.parts) {
                out.write(("--" + this.boundary + "\r\nContent-Disposition: form-data; name=\"" + part.name
                        + "\"; filename=\"" + part.fileName + "\"\r\nContent-Type: " + part.contentType + "\r\n\r\n")
                        .getBytes(StandardCharsets.UTF_8));
                byte[] buffer = new byte[8192];
                int n;
                try {
                    while ((n = part.stream.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    if (part.closeStream) {
                        part.stream.close();
                    }
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + this.boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            for (Part part : this.parts) {
                if (part.closeStream) {
                    try {
                        part.stream.close();
                    } catch (IOException closeError) {
                        e.addSuppressed(closeError);
                    }
                }
            }
            throw e;
        }
        return con;
    }

    public void disconnect() {
        if (this.connection != null) {
            this.connection.disconnect();
        }
    }

    private static final class Part {
        final String name;
        final String fileName;
        final InputStream stream;
        final String contentType;
        final boolean closeStream;

        Part(String name, String fileName, InputStream stream, String contentType, boolean closeStream) {
            this.name = name;
            this.fileName = fileName;
            this.stream = stream;
            this.contentType = contentType;
            this.closeStream = closeStream;
        }
    }
}
