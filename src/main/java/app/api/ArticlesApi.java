package app.api;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Opens the connections that reading statistics are posted on (JSON body, UTF-8). */
public final class ArticlesApi {
    /** Connect and read timeout of a statistics post, in ms. */
    public static final int TIMEOUT = 30000;

    public HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        return connection;
    }
}
