package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.billing.BillingService;
import app.billing.PurchaseService;
import app.component2.AppContainer;
import app.navigation.PurchaseFlowStep;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import support.TestServer;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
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

/**
 * D3: the payment options of a locked issue. The store is a stand-in that reports nothing bought
 * and no offers, so the reader has no unlimited access until the test's own purchase (made on
 * the server); then the same order opens the issue.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentOptionsTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The answer of a Single that may need the main looper (store callbacks), waited for without blocking it. */
    static <T> T await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        assertTrue("answered", TestServer.await(() -> observer.valueCount() > 0 || !observer.errors().isEmpty()));
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static PaymentOptionsFragment paymentOptions(Main main) {
        for (Fragment f : ActivityTracker.routerOf(main).getFragments()) {
            if (f instanceof PaymentOptionsFragment) {
                return (PaymentOptionsFragment) f;
            }
        }
        return null;
    }

    @Test
    public void purchaseUnlocksTheOrderedIssue() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Main main = controller.get();
            List<Boolean> dismissals = new ArrayList<>();
            app.auth2.OrderHelper order = AppContainer.get().createOrderHelper(main);
            order.setIssue("n00120261216", service);
            order.dismissListener = dismissals::add;
            order.startOrder();
            assertTrue(TestServer.await(() -> paymentOptions(main) != null));

            PaymentViewModel payment = new PaymentViewModel();
            payment.init(paymentOptions(main).getArguments(), PaymentViewModel.MODE_PURCHASE, PurchaseFlowStep.PaymentOptions);
            assertTrue("premium content needs a confirmation", payment.premiumConfirmation);
            assertEquals("6", payment.getIssuesResponse().result.get("result"));

            BillingService billing = new BillingService(payment.purchaseManager.billingManager);
            assertFalse("nothing bought yet", await(billing.hasUnlimited(service)));
            assertTrue("the store stand-in offers no plans",
                    await(new PurchaseService(main, payment.purchaseManager.billingManager).loadSubscriptions()).isEmpty());

            server.pay("reader1", null);
            assertTrue(await(billing.hasUnlimited(service)));

            app.auth2.OrderHelper again = AppContainer.get().createOrderHelper(main);
            again.setIssue("n00120261216", service);
            again.dismissListener = dismissals::add;
            again.startOrder();
            assertTrue(TestServer.await(() -> dismissals.contains(Boolean.TRUE)));
        }
    }
}
