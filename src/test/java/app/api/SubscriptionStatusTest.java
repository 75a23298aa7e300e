package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.auth2.ArticleInfo;
import bus.EventBus;
import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import io.reactivex.subscribers.TestSubscriber;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import subscription.SubscriptionStatusEvent;

/** D8: the subscription status of a signed-in account is fetched, kept on the service and announced; the manage link is the server's. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionStatusTest {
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
    public void paidAccountStatusIsAnnouncedAndManageLinkServed() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);
        TestSubscriber<SubscriptionStatusEvent> events = new TestSubscriber<>();
        EventBus.INSTANCE.listen(SubscriptionStatusEvent.class).subscribe(events);

        ArticleInfo status = SubscriptionApi.fetchSubscriptionStatus(service);

        assertTrue(status.isActive());
        assertEquals(1, status.bundles.size());
        assertSame(status, service.subscriptionStatus);
        // The sign-in asks for the status too; the event of this fetch carries this answer and service.
        boolean posted = false;
        for (SubscriptionStatusEvent event : events.values()) {
            posted |= event.status == status && event.service == service;
        }
        assertTrue("the status is announced", posted);

        // The manage-subscription link the account screen opens is the server's page for the profile.
        com.google.gson.JsonObject answer = SubscriptionLinks.fetchManageSubscription("reader1")
                .timeout(20, java.util.concurrent.TimeUnit.SECONDS).blockingGet();
        assertEquals("https://account.reader.example/managesubscription?profile=reader1", answer.get("url").getAsString());
    }
}
