package app.auth2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import support.TestServer;
import java.util.ArrayList;
import java.util.List;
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

/** An issue the account hasn't paid for stays locked and goes to the payment options. */
@RunWith(RobolectricTestRunner.class)
public class OrderAccessRulesTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static PaymentOptionsFragment paymentOptions(Main main) {
        RouterFragment router = ActivityTracker.routerOf(main);
        for (Fragment f : router.getFragments()) {
            if (f instanceof PaymentOptionsFragment) {
                return (PaymentOptionsFragment) f;
            }
        }
        return null;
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
    public void unpaidIssueStaysLockedAndOffersPayment() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            List<Boolean> dismissals = new ArrayList<>();
            order(main, service, "n00120261216", dismissals);

            assertTrue("payment options open", TestServer.await(() -> paymentOptions(main) != null));
            PaymentOptionsFragment options = paymentOptions(main);
            assertNotNull(options.getArguments().getParcelable("get_issues_result"));
            assertFalse("purchases are on: buying needs no premium confirmation",
                    options.getArguments().getBoolean("PaymentViewModelPremiumConfirmationKey"));
            assertFalse("the issue does not open", dismissals.contains(Boolean.TRUE));
        }
    }

    @Test
    public void deviceAccountWithoutSignInStaysLocked() throws Exception {
        Service device = app.component2.AppContainer.get().getAuthorizationManager().registerDevice(null, "main");
        assertTrue(device.isAnonymous());
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            List<Boolean> dismissals = new ArrayList<>();
            order(main, device, "n00120261216", dismissals);

            boolean addAccount = app.component2.AppContainer.get().appConfig().sdkModeOptions.allowAddAccount;
            // Without an account the reader is sent to sign in: the payment screen takes it when accounts may be added,
            // else the account-status dialog asks for it.
            assertTrue(TestServer.await(() -> addAccount ? paymentOptions(main) != null
                    : org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
            assertFalse(dismissals.contains(Boolean.TRUE));
        }
    }
}
