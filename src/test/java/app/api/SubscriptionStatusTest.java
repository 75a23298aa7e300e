package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import app.auth2.ArticleInfo;
import bus.EventBus;
import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;
import java.util.ArrayList;
import support.TestServer;
import io.reactivex.subscribers.TestSubscriber;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import subscription.SubscriptionStatusEvent;
import subscriptions.settings.MySubscriptionsFragment;

/**
 * Account > My subscriptions shows a paid account's subscription; its status is kept on the service and announced (the
 * manage link opens from account details' linked account, LinkedAccountsTest).
 */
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
    public void paidAccountStatusIsAnnouncedAndShownInMySubscriptions() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);
        TestSubscriber<SubscriptionStatusEvent> events = new TestSubscriber<>();
        EventBus.INSTANCE.listen(SubscriptionStatusEvent.class).subscribe(events);

        app.account2.AccountFragment hub = server.startMain().openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_subscriptions).performClick();
        ShadowLooper.idleMainLooper();
        View list = ((MySubscriptionsFragment) hub.childRouterFragment.getTopFragment()).requireView();
        ArrayList<View> unlimited = new ArrayList<>();
        assertTrue("the paid subscription is listed", TestServer.await(() -> {
            list.findViewsWithText(unlimited, "Unlimited", View.FIND_VIEWS_WITH_TEXT);
            return !unlimited.isEmpty();
        }));

        ArticleInfo status = service.subscriptionStatus;
        assertTrue(status.isActive());
        assertEquals(1, status.bundles.size());
        assertTrue("the status is announced", TestServer.await(() -> events.values().stream()
                .anyMatch(event -> event.status == service.subscriptionStatus && event.service == service)));
    }
}
