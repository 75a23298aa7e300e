package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** No access without a paid subscription, none after it ended, and none without an account. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionAccessRulesTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean hasAccess(Service service) {
        return SubscriptionApi.hasActiveSubscription(service).timeout(20, TimeUnit.SECONDS).blockingGet();
    }

    @Test
    public void unpaidAccountHasNoAccess() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        assertEquals(false, hasAccess(service));
        assertFalse(SubscriptionApi.fetchSubscriptionStatus(service).isActive());
    }

    @Test
    public void endedSubscriptionGivesNoAccess() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", "2020-01-31");
        assertEquals(false, hasAccess(service));
    }

    @Test
    public void unknownAccountGetsNoStatus() {
        Service stranger = new Service();
        stranger.activationNumber = "not-a-session";
        stranger.userName = "nobody";
        assertNull(SubscriptionApi.fetchSubscriptionStatus(stranger));
        assertNull(stranger.subscriptionStatus);
    }
}
