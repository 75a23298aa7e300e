package app.api;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** When the campaign has no gift left the server refuses and the title is not followed. */
@RunWith(RobolectricTestRunner.class)
public class GiftRefusalTest {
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
    public void exhaustedCampaignGivesNothing() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        TestServer.awaitCatalog(service);
        try {
            GiftApi.allocateGift("5002", "n002").blockingAwait(20, TimeUnit.SECONDS);
            fail("the refusal reaches the caller");
        } catch (RuntimeException expected) {
            // the server's 410
        }
        assertFalse(GiftApiTest.followed(service, "n002"));
    }
}
