package app.ixnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.details.AccountDetailsFragment;
import account.details.AccountDetailsTest;
import android.content.DialogInterface;
import app.ui.SplashFragment;
import com.google.gson.JsonArray;
import com.pacificmagazines.newidea.R;
import subscriptionlist.SubscriptionAdapter;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A paid reader turns a title's auto-delivery on at the title's page, finds it under account details' auto-delivery entry
 * and unsubscribes it there ("No" keeps it); an unpaid reader's switch orders nothing.
 */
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

    @Test
    public void autoDeliveryIsListedAndUnsubscribedInAccount() throws Exception {
        TestServer.awaitCatalog(server.signIn("reader1", "reader1-pass"));
        server.pay("reader1", null);
        server.startMain();
        subscribeSwitch("n001").performClick();
        assertTrue("create-order2 went through", TestServer.await(() -> server.account("reader1").has("deliveries")
                && server.account("reader1").getAsJsonArray("deliveries").size() == 1));
        JsonArray deliveries = server.account("reader1").getAsJsonArray("deliveries");
        server.router().clearHistory();

        AccountDetailsFragment details = AccountDetailsTest.openDetails(server);
        details.requireView().findViewById(R.id.ixnotor_action_view).performClick();
        assertTrue(TestServer.await(() -> details.getRouterFragment().getTopFragment() instanceof SplashFragment));
        SplashFragment list = (SplashFragment) details.getRouterFragment().getTopFragment();
        assertTrue(TestServer.await(() -> list.recyclerView != null && list.recyclerView.getAdapter().getItemCount() == 1
                && list.recyclerView.findViewHolderForAdapterPosition(0) != null));
        SubscriptionAdapter.RowHolder row = (SubscriptionAdapter.RowHolder) list.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals("The Daily Example", row.title.getText().toString());

        row.remove.performClick();
        ShadowLooper.idleMainLooper();
        TestServer.press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("No keeps it", 1, deliveries.size());
        row.remove.performClick();
        ShadowLooper.idleMainLooper();
        TestServer.press(DialogInterface.BUTTON_POSITIVE);
        assertTrue("the delivery ends", TestServer.await(() -> deliveries.size() == 0));
        assertTrue(TestServer.await(() -> list.recyclerView.getAdapter().getItemCount() == 0));
    }

    /** The auto-delivery switch of the title's page (the catalog's title row). */
    private android.view.View subscribeSwitch(String cid) throws InterruptedException {
        return app.handlers.OemOrderFragmentTest.openTitle(server, cid).requireView().findViewById(R.id.publication_hub_subscribe);
    }

    @Test
    public void unpaidReadersSwitchOrdersNothing() throws Exception {
        TestServer.awaitCatalog(server.signIn("reader1", "reader1-pass"));
        server.startMain();
        android.widget.CompoundButton subscribe = (android.widget.CompoundButton) subscribeSwitch("n001");
        subscribe.performClick();
        app.hub.PublicationViewModel page = ((app.publications.hub.PublicationsHubFragment) server.router().getTopFragment()).viewModel;
        assertTrue("create-order2 refused", TestServer.await(() -> Boolean.TRUE.equals(page.refreshFailed.getValue())));
        assertTrue(TestServer.await(() -> !subscribe.isChecked()));
        assertEquals(0, server.account("reader1").getAsJsonArray("deliveries").size());
    }
}
