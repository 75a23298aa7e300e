package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import account.details.AccountDetailsFragment;
import com.pacificmagazines.newidea.R;

import support.TestServer;
import com.evsanor.pressreader.android.core.Service;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account hub shows the signed-in account and opens its details and subscriptions in the hub's own router. */
@RunWith(RobolectricTestRunner.class)
public class AccountHubTest {
    private TestServer host;
    private Service service;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        service = host.signIn("reader1", "reader1-pass");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void hubShowsTheAccountAndOpensItsDetails() throws Exception {
        AccountFragment hub = host.openAccountHub();
        View view = hub.requireView();
        assertEquals("Ann Reader", ((TextView) view.findViewById(R.id.account_hub_name)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.account_hub_sign_out).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.account_hub_sign_in).getVisibility());

        view.findViewById(R.id.account_hub_details).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(hub.childRouterFragment.getTopFragment() instanceof AccountDetailsFragment);

        view.findViewById(R.id.account_hub_subscriptions).performClick();
        ShadowLooper.idleMainLooper();
        subscriptions.settings.MySubscriptionsFragment mine = (subscriptions.settings.MySubscriptionsFragment) hub.childRouterFragment.getTopFragment();
        assertTrue("the status loads", TestServer.await(() -> mine.viewModel.compositeState.getValue() != null
                && mine.viewModel.compositeState.getValue().getData() != null));
    }

    /** Back on a screen the hub opened in its own router (Settings, details) returns to the hub; Back on the hub still closes Main. */
    @Test
    public void backOnAHubScreenReturnsToTheHub() throws Exception {
        AccountFragment hub = host.openAccountHub();
        for (int row : new int[]{R.id.account_hub_settings, R.id.account_hub_details}) {
            hub.requireView().findViewById(row).performClick();
            ShadowLooper.idleMainLooper();
            host.controller.get().onBackPressed();
            ShadowLooper.idleMainLooper();
            assertNull("the hub's screen is closed", hub.childRouterFragment.getTopFragment());
            assertFalse("Main stays open", host.controller.get().isFinishing());
        }
        host.controller.get().onBackPressed();
        assertTrue(host.controller.get().isFinishing());
    }

    /** A paid account's My subscriptions lists the bundle it holds, by the name the service's bundles (get-bundles) give it. */
    @Test
    public void mySubscriptionsListsThePaidBundle() throws Exception {
        host.pay("reader1", null);
        AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_subscriptions).performClick();
        ShadowLooper.idleMainLooper();
        subscriptions.settings.MySubscriptionsFragment mine = (subscriptions.settings.MySubscriptionsFragment) hub.childRouterFragment.getTopFragment();
        assertTrue("the bundle is listed", TestServer.await(() -> mine.viewModel.compositeState.getValue() != null
                && mine.viewModel.compositeState.getValue().getData() != null
                && !mine.viewModel.compositeState.getValue().getData().bundleSubscriptions.isEmpty()));
        assertEquals("All titles", mine.viewModel.compositeState.getValue().getData().bundleSubscriptions.get(0).getSecond().name);
    }
}
