package payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import androidx.fragment.app.Fragment;
import app.component2.AppContainer;
import app.handlers.OemOrderFragment;
import app.handlers.OemOrderFragmentTest;
import app.subscription.SubscriptionDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonArray;
import com.pacificmagazines.newidea.R;
import java.lang.reflect.Constructor;
import java.util.Collections;
import navigation.ActivityTracker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import payment.ui.PaymentOptionsFragment;
import support.TestServer;

/**
 * An unpaid issue's OK on the issue screen (from the catalog's title) leads to its payment options; a tapped option offers the store
 * purchase. The store is a stand-in that owns nothing and offers no product, so the store's answer is the test's
 * own call: a cancelled purchase orders nothing, a bought one goes to the server with the order and opens it.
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

    /** The newest payment options screen on Main's router, or null. */
    private PaymentOptionsFragment paymentOptions() {
        PaymentOptionsFragment top = null;
        for (Fragment f : ActivityTracker.routerOf(server.controller.get()).getFragments()) {
            if (f instanceof PaymentOptionsFragment && f.isAdded()) {
                top = (PaymentOptionsFragment) f;
            }
        }
        return top;
    }

    /**
     * The issue screen of cid's latest issue (the catalog's title, its issue row), its OK pressed, the first payment option
     * tapped and its offer confirmed: the store's details of the issue's in-app product (a one-time offer, as the store
     * answers the query the options made) start the store's purchase flow.
     */
    private PaymentOptionsFragment tapFirstOption(String cid, String sku) throws Exception {
        OemOrderFragmentTest.tapRow(OemOrderFragmentTest.openTitle(server, cid).requireView().findViewById(R.id.publication_hub_issues), 0);
        assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof OemOrderFragment
                && server.router().getTopFragment().requireView().findViewById(R.id.order_btn_ok).isShown()));
        Fragment screen = server.router().getTopFragment();
        screen.requireView().findViewById(R.id.order_btn_ok).performClick();
        PaymentOptionsFragment before = paymentOptions();
        assertTrue("the unpaid issue goes to payment", TestServer.await(() -> paymentOptions() != before
                && paymentOptions().getView() != null && ((ListView) paymentOptions().getView()).getCount() > 0));
        PaymentOptionsFragment options = paymentOptions();
        ListView list = (ListView) options.requireView();
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue("the option offers the purchase", TestServer.await(() -> options.getChildFragmentManager().getFragments().size() == 1
                && options.getChildFragmentManager().getFragments().get(0).getView() != null));
        assertEquals("the tapped option goes to checkout", options.issuesResponse.issues.get(0), options.viewModel.selectedIssue);
        SubscriptionDialog offer = (SubscriptionDialog) options.getChildFragmentManager().getFragments().get(0);
        assertFalse("the store stand-in offers no product", offer.getSubscriptionState().isAvailable());
        Constructor<ProductDetails> details = ProductDetails.class.getDeclaredConstructor(String.class);
        details.setAccessible(true);
        offer.getSubscriptionState().product = details.newInstance("{\"productId\":\"" + sku + "\",\"type\":\"inapp\",\"title\":\"" + sku
                + "\",\"name\":\"" + sku + "\",\"oneTimePurchaseOfferDetails\":{\"priceAmountMicros\":2990000,\"priceCurrencyCode\":\"USD\","
                + "\"formattedPrice\":\"$2.99\"}}");
        offer.requireView().performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("the in-app product's purchase starts", offer.getSubscriptionState().isHandled);
        return options;
    }

    private static void storeAnswers(PaymentOptionsFragment options, int code, Purchase... purchases) {
        options.viewModel.purchaseManager.billingManager.onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(code).build(), purchases.length == 0 ? null : java.util.Arrays.asList(purchases));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void boughtIssueIsOrderedWithItsToken() throws Exception {
        TestServer.awaitCatalog(server.signIn("reader1", "reader1-pass"));
        server.startMain();
        PaymentOptionsFragment cancelled = tapFirstOption("n002", "n002.2026-12-16");
        storeAnswers(cancelled, BillingClient.BillingResponseCode.USER_CANCELED);
        assertNotNull("a cancelled purchase leaves the options", paymentOptions());
        assertTrue(server.account("reader1").getAsJsonArray("issues").isEmpty());

        // the order carries a store purchase in a Play build (AppConfig.billing, the build's google_play_iap_enabled)
        assertTrue(AppContainer.getInstance().getAppConfig().billing.googlePlay);
        PaymentOptionsFragment options = tapFirstOption("n001", "n001.2026-12-16");
        storeAnswers(options, BillingClient.BillingResponseCode.OK,
                new Purchase("{\"productId\":\"n001.2026-12-16\",\"purchaseToken\":\"token-1\",\"purchaseState\":1}", "signature"));
        JsonArray bought = server.account("reader1").getAsJsonArray("issues");
        assertTrue("the order carried the purchase", TestServer.await(() -> !bought.isEmpty()));
        assertTrue(bought.toString(), bought.size() == 1 && "n001.2026-12-16".equals(bought.get(0).getAsString()));
        assertTrue("the options close", TestServer.await(() -> !options.isAdded()));
    }
}
