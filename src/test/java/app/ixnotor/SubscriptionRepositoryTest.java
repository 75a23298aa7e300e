package app.ixnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.auth2.LoadState;
import app.auth2.ResourceManager;
import app.component2.AppContainer;
import app.reading.SubscriptionViewModel;
import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import id.Subscription;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D7: a paid reader has a title delivered automatically, sees it in the delivery list and unsubscribes it. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionRepositoryTest {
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
    public void subscribeListAndUnsubscribe() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);

        assertEquals("", subscribe("n001", service));
        Subscription stored = SubscriptionRepository.findSubscription("n001", service);
        assertNotNull("the delivery is stored", stored);
        assertEquals("The Daily Example", stored.title);

        SubscriptionViewModel model = new SubscriptionViewModel(new ResourceManager(AppContainer.getInstance().context));
        model.selectedId = service.id;
        model.loadIxnoTor();
        assertTrue(TestServer.await(() -> model.subscriptions.getValue() != null
                && !model.subscriptions.getValue().isLoading() && model.subscriptions.getValue().getData() != null));
        List<Subscription> listed = model.subscriptions.getValue().getData();
        assertEquals(1, listed.size());
        assertEquals("n001", listed.get(0).cid);

        model.fetchSubscription(listed.get(0));
        assertTrue(TestServer.await(() -> Boolean.FALSE.equals(model.loading.getValue())));
        assertTrue(model.subscriptions.getValue().getData().isEmpty());
        assertNull(SubscriptionRepository.findSubscription("n001", service));
        assertEquals(0, server.account("reader1").getAsJsonArray("deliveries").size());
    }
}
