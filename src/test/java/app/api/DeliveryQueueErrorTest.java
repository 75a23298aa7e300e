package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import apihost.ApiHost;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ContentServer;

/** An error answer of the delivery queue reaches the caller as the server's status code. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryQueueErrorTest {
    private ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = new ContentServer();
        int port = server.start(0);
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + port);
        ApiRequest.servers.put("Productive", "services");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void serverErrorCodeReachesTheCaller() throws Exception {
        ApiRequest request = new ApiRequest("no-such-command", false);
        request.authenticated = false;
        try {
            request.execute((com.evsanor.pressreader.android.core.Service) null, null);
            fail("an error answer must throw");
        } catch (ResponseException e) {
            assertEquals(404, e.code);
        }
    }
}
