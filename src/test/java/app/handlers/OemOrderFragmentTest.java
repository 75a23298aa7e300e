package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import support.TestServer;
import navigation.ActivityTracker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import payment.ui.PaymentOptionsFragment;

/**
 * D2: the issue screen of a title's issue (cid and date as its arguments): a signed-in reader gets
 * the subscribe switch, and OK orders the issue; one the reader hasn't paid for goes to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OemOrderFragmentTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static boolean paymentShown(Main main) {
        for (Fragment f : ActivityTracker.routerOf(main).getFragments()) {
            if (f instanceof PaymentOptionsFragment) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void okOrdersTheShownIssue() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        TestServer.syncCatalog(service);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            Bundle args = new Bundle();
            args.putString("new_order_cid", "n001");
            args.putString("new_order_date", "20261216");
            OemOrderFragment screen = new OemOrderFragment(args);
            ActivityTracker.routerOf(main).push(screen, null, null);
            assertTrue(TestServer.await(() -> screen.getView() != null
                    && screen.getView().findViewById(R.id.order_cb_subscribe).getVisibility() == View.VISIBLE));
            View ok = screen.requireView().findViewById(R.id.order_btn_ok);
            assertEquals(View.VISIBLE, ok.getVisibility());
            assertFalse(paymentShown(main));

            ok.performClick();
            assertTrue("the unpaid issue goes to payment", TestServer.await(() -> paymentShown(main)));
        }
    }
}
