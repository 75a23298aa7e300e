package start;

import apihost.ApiHost;
import app.api.ApiRequest;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import server.ContentServer;

/** The content server stand-in, with the app's delivery queue pointed at it; and a wait for async work. */
public final class StandIn {
    public final ContentServer server;

    public StandIn() throws Exception {
        server = new ContentServer();
        int port = server.start(0);
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + port);
        ApiRequest.servers.put("Productive", "services");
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
