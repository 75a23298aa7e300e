package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import endpoints.ApiEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.TestServer;

/**
 * The app's start registers the device, learns its server's base URLs (get-base-urls) and pings the
 * server: the reachability manager keeps the registered service as the best reachable one.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerBootstrapTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStartLoadsTheBaseUrlsAndTheServiceIsReachable() throws Exception {
        server.startMain();
        Service service = AppContainer.getInstance().serviceManager.getCurrentService();
        String rest = server.restBase();
        assertEquals(rest, service.onlineViewUrl);
        assertTrue("endpoints not loaded", TestServer.await(() -> rest.equals(ApiEndpoints.json.getUrl())
                && rest.equals(ApiEndpoints.collect.getUrl()) && rest.equals(ApiEndpoints.booksCatalog.getUrl())));

        ServiceReachabilityManager reachability = AppContainer.getInstance().getReachabilityManager();
        assertTrue("service not reachable", TestServer.await(() -> reachability.isCurrentServiceReachable()
                && reachability.getBestService() != null && service.getName().equals(reachability.getBestService().getName())));
    }
}
