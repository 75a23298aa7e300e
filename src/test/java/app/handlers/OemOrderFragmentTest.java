package app.handlers;

import static org.junit.Assert.assertEquals;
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
 * D1/D2: the catalog's title row (Main's hub) opens the title's page, whose issue row opens the issue screen: a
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

    /** C6: the title's order screen (its title on the title's page) follows the title on a tap of its follow button; the page's favourite box keeps the title (two titles). */
    @Test
    public void followButtonFollowsTheTitle() throws Exception {
        TestServer.awaitCatalog(device.signIn("reader1", "reader1-pass"));
        device.startMain();
        for (String[] title : new String[][]{{"n001", "The Daily Example"}, {"n002", "Le Journal Exemple"}}) {
            android.widget.TextView name = openTitle(device, title[0]).requireView().findViewById(R.id.publication_hub_title);
            assertTrue("the page shows the title's name", TestServer.await(() -> title[1].contentEquals(name.getText())));
            android.widget.CheckBox favorite = ((View) name.getParent()).findViewById(R.id.publication_hub_favorite);
            favorite.performClick();
            name.performClick();
            assertTrue(TestServer.await(() -> shown(device, app.order.OrderFragment.class) != null));
            android.widget.TextView follow = shown(device, app.order.OrderFragment.class).requireView().findViewById(R.id.orderscreen_follow_button);
            assertEquals("Follow", follow.getText().toString());
            follow.performClick();
            assertTrue(TestServer.await(() -> "Following".contentEquals(follow.getText())));
            device.router().clearHistory();
        }
        for (String cid : new String[]{"n001", "n002"}) {
            android.widget.CheckBox again = openTitle(device, cid).requireView().findViewById(R.id.publication_hub_favorite);
            assertTrue("the title is a favourite when its page opens again", TestServer.await(again::isChecked));
            device.router().clearHistory();
        }
    }
}
