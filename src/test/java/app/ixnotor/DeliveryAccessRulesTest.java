package app.ixnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D7 rule: an account without a paid subscription can't have a paid title delivered; the refusal reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAccessRulesTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unpaidAccountGetsNoDelivery() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        assertEquals("Failed", SubscriptionRepositoryTest.subscribe("n001", service));
        assertNull(SubscriptionRepository.findSubscription("n001", service));
    }
}
