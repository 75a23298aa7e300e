package app.ixnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import account.details.AccountDetailsFragment;
import account.details.AccountDetailsTest;
import android.content.DialogInterface;
import app.ui.SplashFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pacificmagazines.newidea.R;
import subscriptionlist.SubscriptionAdapter;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** D7: a paid reader finds a title's auto-delivery under account details' auto-delivery entry and unsubscribes it there ("No" keeps it). */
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
        server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);
        // the paid account's delivery of n001 on the server (as create-order2 stores it)
        JsonArray deliveries = new JsonArray();
        JsonObject delivery = new JsonObject();
        delivery.addProperty("itemId", "1001001");
        delivery.addProperty("cid", "n001");
        deliveries.add(delivery);
        server.account("reader1").add("deliveries", deliveries);
        server.startMain();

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
}
