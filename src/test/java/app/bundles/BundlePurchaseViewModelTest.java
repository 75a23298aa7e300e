package app.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.auth2.LoadState;
import app.component2.AppContainer;
import catalog.loaders.BundleRepository;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D6: a paying reader's bundle subscription is shown on the my-subscriptions model, and cancelling it ends it on the server. */
@RunWith(RobolectricTestRunner.class)
public class BundlePurchaseViewModelTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The model as the my-subscriptions screen gets it (its factory's three parts), bound to the current service. */
    static BundlePurchaseViewModel model() {
        AppContainer container = AppContainer.getInstance();
        return new BundlePurchaseViewModel(new BundleRepository(container.context, container.getServiceSubjectCache()),
                container.getResourceManager(), container.getServiceSubjectCache());
    }

    /** The composite state once the account's status has loaded. */
    static BundlePurchaseViewModel.CompositeState loaded(BundlePurchaseViewModel model) throws InterruptedException {
        assertTrue("the status loads", TestServer.await(() -> {
            LoadState<BundlePurchaseViewModel.CompositeState> state = model.compositeState.getValue();
            return state != null && state.getData() != null;
        }));
        return model.compositeState.getValue().getData();
    }

    @Test
    public void paidBundleIsShownAndCancelled() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        server.pay("reader1", null);
        BundlePurchaseViewModel model = model();

        assertEquals(Boolean.TRUE, model.isAccessAllowed.getValue());
        BundlePurchaseViewModel.CompositeState state = loaded(model);
        assertTrue(state.userSubscription.isActive());
        assertEquals(1, state.userSubscription.bundles.size());

        model.purchaseBundle(new BundleProduct((int) service.accountNumber, "All titles", "all-titles"), state);
        assertTrue(TestServer.await(() -> Boolean.FALSE.equals(model.isLoading.getValue())));
        assertNull("no error dialog", model.errorDialog.getValue());
        assertFalse("the bundle ended on the server", server.account("reader1").get("subscribed").getAsBoolean());
    }
}
