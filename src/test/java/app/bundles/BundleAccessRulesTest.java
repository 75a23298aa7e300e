package app.bundles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsanor.pressreader.android.core.Service;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** D6 rules: an unpaid reader holds no bundle; a restricted (blocked) service gets no bundle screens. */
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

    @Test
    public void unpaidReaderHoldsNoBundle() throws Exception {
        server.signIn("reader1", "reader1-pass");
        BundlePurchaseViewModel.CompositeState state = BundlePurchaseViewModelTest.loaded(BundlePurchaseViewModelTest.model());
        assertFalse(state.userSubscription.isActive());
        assertTrue(state.userSubscription.bundles.isEmpty());
        assertTrue(state.bundleSubscriptions.isEmpty());
    }

    @Test
    public void restrictedServiceIsDeniedAccess() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        service.blocked = true;
        BundlePurchaseViewModel model = BundlePurchaseViewModelTest.model();
        assertEquals(Boolean.FALSE, model.isAccessAllowed.getValue());
    }
}
