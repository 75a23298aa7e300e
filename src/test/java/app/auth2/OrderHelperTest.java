package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import app.handlers.OemOrderFragment;
import app.handlers.OemOrderFragmentTest;
import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import payment.ui.PaymentOptionsFragment;

/**
 * A paying reader's OK on an issue screen (the catalog's title, then its issue row) orders the issue: the server
 * lets it open, so the order ends with no payment options and no error dialog; on two titles. The screen's subscribe
 * switch orders the title's auto-delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHelperTest {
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
    public void paidIssueOpens() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);
        TestServer.awaitCatalog(service);
        server.startMain();
        for (String cid : new String[]{"n001", "n002"}) {
            OemOrderFragmentTest.tapRow(OemOrderFragmentTest.openTitle(server, cid).requireView().findViewById(R.id.publication_hub_issues), 0);
            assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof OemOrderFragment
                    && server.router().getTopFragment().requireView().findViewById(R.id.order_cb_subscribe).getVisibility() == View.VISIBLE));
            server.router().getTopFragment().requireView().findViewById(R.id.order_cb_subscribe).performClick();
            int delivered = cid.equals("n001") ? 1 : 2;
            assertTrue("the switch orders the title's delivery", TestServer.await(() -> server.account("reader1").has("deliveries")
                    && server.account("reader1").getAsJsonArray("deliveries").size() == delivered));
            server.router().getTopFragment().requireView().findViewById(R.id.order_btn_ok).performClick();
            ShadowLooper.idleMainLooper();
            Dialog opening = ShadowDialog.getLatestDialog();
            assertTrue("the order ends", TestServer.await(() -> !opening.isShowing()));
            Dialog question = server.proceedOverMobileData();
            assertEquals("no error dialog", question, ShadowDialog.getLatestDialog());
            assertTrue("no payment", server.router().getFragments().stream().noneMatch(f -> f instanceof PaymentOptionsFragment));
            server.router().clearHistory();
        }
    }
}
