package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import support.TestServer;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With several services, the app works with the best reachable one and orders them by reachability. */
@RunWith(RobolectricTestRunner.class)
public class ServiceSwitchingTest {
    private TestServer host;
    private Service main;
    private Service unreachable;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        main = host.signIn("reader1", "reader1-pass");
        // A second registration, on a server that doesn't answer, chosen as the current service.
        unreachable = new Service();
        unreachable.name = "other";
        unreachable.displayName = "Other Reader";
        unreachable.url = "http://127.0.0.1:1/services/DeliveryQueue.ashx";
        unreachable.setServerUrl(unreachable.url);
        unreachable.customServer = true;
        unreachable.activationNumber = "other-activation";
        ServiceManager services = AppContainer.getInstance().serviceManager;
        services.services.put(unreachable.name, unreachable);
        services.setCurrentService(unreachable);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void anUnreachableCurrentServiceGivesWayToTheReachableOne() throws Exception {
        ServiceReachabilityManager reachability = AppContainer.getInstance().getReachabilityManager();
        reachability.forceRefresh();
        assertTrue("checked", TestServer.await(() -> {
            List<Service> reachable = reachability.getFilteredServices(false);
            return reachable.size() == 1 && "main".equals(reachable.get(0).name);
        }));

        assertEquals("main", reachability.getBestService().name);
        List<Service> ordered = reachability.sortServices(new ArrayList<>(AppContainer.getInstance().serviceManager.getServices()), unreachable);
        assertEquals(2, ordered.size());
        assertEquals("the reachable service comes first", "main", ordered.get(0).name);
    }
}
