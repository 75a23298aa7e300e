package app.ixnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import java.util.ArrayList;
import java.util.List;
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

    /** Orders cid's delivery as the order screen's subscribe switch does; the outcome, "" for success. */
    static String subscribe(String cid, Service service) throws InterruptedException {
        List<String> outcome = new ArrayList<>();
        SubscriptionRepository.refreshAsync(cid, false, true, false, service, new SubscriptionRepository.DeliveryCallback() {
            @Override
            public void onSuccess() {
                outcome.add("");
            }

            @Override
            public void onError(String message) {
                outcome.add(String.valueOf(message));
            }
        });
        assertTrue("the order answers", TestServer.await(() -> !outcome.isEmpty()));
        return outcome.get(0);
    }

    @Test
    public void unpaidAccountGetsNoDelivery() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        assertEquals("Failed", subscribe("n001", service));
        assertNull(SubscriptionRepository.findSubscription("n001", service));
    }
}
