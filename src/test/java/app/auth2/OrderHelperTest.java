package app.auth2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import support.TestServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** D1: ordering an issue of a paid account: the server lets it open and the order ends without a dialog. */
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

    /** Orders issueId the way the order screens do (setIssue, dismissListener, startOrder). */
    static OrderHelper order(Main main, Service service, String issueId, List<Boolean> dismissals) {
        OrderHelper helper = AppContainer.get().createOrderHelper(main);
        helper.setIssue(issueId, service);
        helper.dismissListener = dismissals::add;
        helper.startOrder();
        return helper;
    }

    @Test
    public void paidIssueOpens() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            List<Boolean> dismissals = new ArrayList<>();
            order(controller.get(), service, "n00120261216", dismissals);

            assertTrue("the order ends", TestServer.await(() -> !dismissals.isEmpty()));
            assertEquals(Boolean.TRUE, dismissals.get(0));
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue("no error dialog", dialog == null || !dialog.isShowing());
        }
    }
}
