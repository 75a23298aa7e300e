package app.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import app.publications.hub.PublicationsHubFragment;
import app.publications.hub.PublicationsListFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.pacificmagazines.newidea.R;
import hub.HubFragmentTest;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import payment.ui.PaymentOptionsFragment;

/**
 * The catalog's title row (Main's hub) opens the title's page, whose issue row opens the issue screen: a
 * signed-in reader gets the subscribe switch, and OK orders the issue; one the reader hasn't paid
 * for goes to payment.
 */
@RunWith(RobolectricTestRunner.class)
public class OemOrderFragmentTest {
    private TestServer device;

    @Before
    public void startServer() throws Exception {
        device = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        device.stop();
    }

    private static <T extends Fragment> T shown(TestServer device, Class<T> type) {
        Fragment top = device.router().getTopFragment();
        return type.isInstance(top) && top.getView() != null ? type.cast(top) : null;
    }

    /** Taps the row at position of the recycler, once it is laid out. */
    public static void tapRow(RecyclerView rows, int position) throws InterruptedException {
        assertTrue(TestServer.await(() -> rows.findViewHolderForAdapterPosition(position) != null));
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the title's page as the user does: the catalog in Main's hub, then the title's row. */
    public static PublicationsHubFragment openTitle(TestServer device, String cid) throws InterruptedException {
        PublicationsListFragment list = HubFragmentTest.openHub(device);
        HubFragmentTest.shownCids(list);
        RecyclerView titles = list.listView.getItemsRecycler();
        int row = 0;
        while (!cid.equals(((HubItemView.Publication) ((ListAdapter<?, ?>) titles.getAdapter()).getCurrentList().get(row)).item.newspaper.cid)) {
            row++;
        }
        tapRow(titles, row);
        assertTrue(TestServer.await(() -> shown(device, PublicationsHubFragment.class) != null));
        return shown(device, PublicationsHubFragment.class);
    }

    @Test
    public void okOrdersTheShownIssue() throws Exception {
        Service service = device.signIn("reader1", "reader1-pass");
        TestServer.awaitCatalog(service);
        device.startMain();
        for (String cid : new String[]{"n001", "n002"}) {
            tapRow(openTitle(device, cid).requireView().findViewById(R.id.publication_hub_issues), 0);

            assertTrue(TestServer.await(() -> shown(device, OemOrderFragment.class) != null
                    && shown(device, OemOrderFragment.class).requireView().findViewById(R.id.order_cb_subscribe).getVisibility() == View.VISIBLE));
            OemOrderFragment screen = shown(device, OemOrderFragment.class);
            assertEquals(cid, screen.requireArguments().getString("new_order_cid"));
            View ok = screen.requireView().findViewById(R.id.order_btn_ok);
            assertEquals(View.VISIBLE, ok.getVisibility());

            ok.performClick();
            assertTrue("the unpaid issue goes to payment", TestServer.await(() -> device.router().getFragments().stream().anyMatch(f -> f instanceof PaymentOptionsFragment)));
            assertEquals("nothing downloads", null, app.component2.AppContainer.getInstance().getLibrary().findItem(cid,
                    new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).parse(screen.requireArguments().getString("new_order_date"))));
            device.router().clearHistory();
        }
        // an issue the server no longer has (withdrawn while its screen is open): OK shows the server's refusal
        tapRow(openTitle(device, "n001").requireView().findViewById(R.id.publication_hub_issues), 0);
        assertTrue(TestServer.await(() -> shown(device, OemOrderFragment.class) != null
                && shown(device, OemOrderFragment.class).requireView().findViewById(R.id.order_cb_subscribe).getVisibility() == View.VISIBLE));
        device.server.store.publication("n001").remove("issues");
        shown(device, OemOrderFragment.class).requireView().findViewById(R.id.order_btn_ok).performClick();
        assertTrue("no issue: the server's refusal is shown", TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().startsWith("No issue n001")));
    }

    /** The title's page once it has read the title's favourite mark (the box shows it). */
    private static android.widget.CheckBox favouriteBox(TestServer device, String cid) throws InterruptedException {
        PublicationsHubFragment page = openTitle(device, cid);
        assertTrue(TestServer.await(() -> page.viewModel.favoriteStatus.getValue() != null));
        return page.requireView().findViewById(R.id.publication_hub_favorite);
    }

    /** The follow button of the order screen that the title's name on its page opens. */
    private static android.widget.TextView followButton(TestServer device, String cid) throws InterruptedException {
        openTitle(device, cid).requireView().findViewById(R.id.publication_hub_title).performClick();
        assertTrue(TestServer.await(() -> shown(device, app.order.OrderFragment.class) != null));
        return shown(device, app.order.OrderFragment.class).requireView().findViewById(R.id.orderscreen_follow_button);
    }

    /** The title's order screen (its title on the title's page) follows the title on a tap of its follow button; reopened, it still says Following, and the title's page shows it as the reader's (two titles). */
    @Test
    public void followButtonFollowsTheTitle() throws Exception {
        TestServer.awaitCatalog(device.signIn("reader1", "reader1-pass"));
        device.startMain();
        for (String cid : new String[]{"n001", "n002"}) {
            android.widget.TextView follow = followButton(device, cid);
            assertTrue(TestServer.await(() -> "Follow".contentEquals(follow.getText())));
            follow.performClick();
            assertTrue(TestServer.await(() -> "Following".contentEquals(follow.getText())));
            // leaving the screen cancels the mark's write still on its way
            Service current = app.component2.AppContainer.getInstance().serviceManager.getCurrentService();
            assertTrue(TestServer.await(() -> Boolean.TRUE.equals(app.api.GiftApiTest.followFlag(current, cid))));
            device.router().clearHistory();
        }
        for (String cid : new String[]{"n001", "n002"}) {
            assertTrue("the title is a favourite when its page opens again", favouriteBox(device, cid).isChecked());
            device.router().clearHistory();
            android.widget.TextView again = followButton(device, cid);
            assertTrue("followed when its order screen opens again", TestServer.await(() -> "Following".contentEquals(again.getText())));
            device.router().clearHistory();
        }
    }

    /** After a sign-in through the Account tab, a title's page shows the signed-in reader's favourite mark, not the device's, and keeps the reader's ticks (two titles). */
    @Test
    public void favouritesAreTheSignedInReaders() throws Exception {
        device.startMain();
        android.widget.CheckBox devices = favouriteBox(device, "n001");
        devices.performClick();
        assertTrue(TestServer.await(devices::isChecked));
        app.account3.SignInTest.submit(app.account3.SignInTest.openSignIn(device), "reader1", "reader1-pass");
        app.auth2.ServiceManager services = app.component2.AppContainer.getInstance().serviceManager;
        assertTrue("reader1 signed in", TestServer.await(() -> {
            app.account3.SignInTest.confirmStorageIfAsked();
            return services.getCurrentService() != null && "reader1".equals(services.getCurrentService().userName);
        }));
        TestServer.awaitCatalog(services.getCurrentService());
        for (String cid : new String[]{"n001", "n002"}) {
            android.widget.CheckBox box = favouriteBox(device, cid);
            assertFalse("the device's mark is not the reader's", box.isChecked());
            box.performClick();
            assertTrue(TestServer.await(box::isChecked));
            // leaving the page cancels a favourite request still on its way (onCleared)
            PublicationsHubFragment page = shown(device, PublicationsHubFragment.class);
            assertTrue(TestServer.await(() -> page.viewModel.pendingDisposable.isDisposed()));
            device.router().clearHistory();
        }
        for (String cid : new String[]{"n001", "n002"}) {
            assertTrue("kept when the page opens again", favouriteBox(device, cid).isChecked());
            device.router().clearHistory();
        }
    }
}
