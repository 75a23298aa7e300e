package app.ixnotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.TextView;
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

/** An account without a paid subscription can't have a paid title delivered: the issue screen's switch is refused and says so. */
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
        TestServer.awaitCatalog(service);
        server.startMain();
        // the issue screen's subscribe switch (the catalog's title, its issue row)
        OemOrderFragmentTest.tapRow(OemOrderFragmentTest.openTitle(server, "n001").requireView().findViewById(R.id.publication_hub_issues), 0);
        assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof OemOrderFragment
                && server.router().getTopFragment().requireView().findViewById(R.id.order_cb_subscribe).isShown()));
        CompoundButton subscribe = server.router().getTopFragment().requireView().findViewById(R.id.order_cb_subscribe);
        subscribe.performClick();
        assertTrue("the refusal reaches the screen", TestServer.await(() -> !subscribe.isChecked()
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("Failed", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(SubscriptionRepository.findSubscription("n001", service));
    }
}
