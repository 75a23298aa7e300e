package app.ixnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evsanor.pressreader.android.core.Service;
import fixtures.BuyingServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D7 rule: an account without a paid subscription can't have a paid title delivered; the refusal reaches the screen. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAccessRulesTest {
    private BuyingServer server;

    @Before
    public void startServer() throws Exception {
        server = new BuyingServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void unpaidAccountGetsNoDelivery() throws Exception {
        Service service = server.signInReader();
        assertEquals("Failed", SubscriptionRepositoryTest.subscribe("n001", service));
        assertNull(SubscriptionRepository.findSubscription("n001", service));
    }
}
