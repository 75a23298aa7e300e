package support;

import apihost.ApiHost;
import app.api.ApiRequest;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import server.ContentServer;

/** Starts the content server stand-in and points the app's delivery queue at it; waits on async work. */
public final class TestServer {
    public final ContentServer server;
    public final int port;

    public TestServer() throws Exception {
        server = new ContentServer();
        port = server.start(0);
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + port);
        ApiRequest.servers.put("Productive", "services");
    }

    /** The REST base that get-base-urls hands out. */
    public String restBase() {
        return "http://127.0.0.1:" + port + ContentServer.REST_PREFIX;
    }

    public void stop() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (background Rx work included), at most 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
