package app.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At Account > My subscriptions: an unpaid reader holds no bundle; a restricted (blocked) service gets no bundle screens. */
@RunWith(RobolectricTestRunner.class)
public class BundleAccessRulesTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The model of Account > My subscriptions, opened as the user does. */
    BundlePurchaseViewModel model() throws Exception {
        app.account2.AccountFragment hub = server.startMain().openAccountHub();
        hub.requireView().findViewById(com.pacificmagazines.newidea.R.id.account_hub_subscriptions).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return ((subscriptions.settings.MySubscriptionsFragment) hub.childRouterFragment.getTopFragment()).viewModel;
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
    public void unpaidReaderHoldsNoBundle() throws Exception {
        server.signIn("reader1", "reader1-pass");
        BundlePurchaseViewModel.CompositeState state = loaded(model());
        assertFalse(state.userSubscription.isActive());
        assertTrue(state.userSubscription.bundles.isEmpty());
        assertTrue(state.bundleSubscriptions.isEmpty());
    }

    @Test
    public void restrictedServiceIsDeniedAccess() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        service.blocked = true;
        BundlePurchaseViewModel model = model();
        assertEquals(Boolean.FALSE, model.isAccessAllowed.getValue());
    }
}
