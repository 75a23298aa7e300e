package hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import app.publications.hub.PublicationsListFragment;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/** The bottom bar's Catalog tab, and a catalog link (a publication the server doesn't know), open Main's hub, whose publications list shows the service's titles. */
@RunWith(RobolectricTestRunner.class)
public class HubFragmentTest {
    private TestServer device;

    @Before
    public void start() throws Exception {
        // no catalog sync here: Main's start syncs the device service's catalog itself
        device = new TestServer().startMain();
    }

    @After
    public void stop() {
        device.stop();
    }

    /** Taps the bottom bar's Catalog tab and waits for the hub's publications list. */
    public static PublicationsListFragment openHub(TestServer device) throws InterruptedException {
        device.tapTab(navigation.Navbar.Tab.CATALOG);
        return hubList(device);
    }

    /** The hub's publications list, once Main shows it. */
    private static PublicationsListFragment hubList(TestServer device) throws InterruptedException {
        PublicationsListFragment[] list = new PublicationsListFragment[1];
        assertTrue("the hub shows its list", TestServer.await(() -> {
            Fragment top = device.router().getTopFragment();
            if (top instanceof HubFragment && top.isAdded()) {
                for (Fragment f : top.getChildFragmentManager().getFragments()) {
                    list[0] = f instanceof PublicationsListFragment && f.getView() != null ? (PublicationsListFragment) f : list[0];
                }
            }
            return list[0] != null;
        }));
        return list[0];
    }

    /** The cids of the titles the list shows, once it shows some. */
    public static List<String> shownCids(PublicationsListFragment list) throws InterruptedException {
        List<String> cids = new ArrayList<>();
        TestServer.await(() -> {
            cids.clear();
            ListAdapter<?, ?> adapter = (ListAdapter<?, ?>) list.listView.getItemsRecycler().getAdapter();
            for (Object item : adapter != null ? adapter.getCurrentList() : List.of()) {
                if (item instanceof HubItemView.Publication) {
                    cids.add(((HubItemView.Publication) item).item.newspaper.cid);
                }
            }
            return !cids.isEmpty();
        });
        java.util.Collections.sort(cids);
        return cids;
    }

    @Test
    public void catalogTabListsTheServicesTitles() throws Exception {
        PublicationsListFragment list = openHub(device);
        assertEquals(List.of("m001", "n001", "n002"), shownCids(list));
        // a catalog sync that ends while the list is shown (the start's own, when the tab is opened first) shows no title twice
        Object shown = list.viewModel.paginator.results.d();
        app.reader.newspaper.CatalogSync sync = app.reader.newspaper.CatalogRegistry.getOrCreate(
                app.component2.AppContainer.getInstance().serviceManager.getCurrentService(), true);
        assertTrue(TestServer.await(() -> !sync.updating && list.viewModel.paginator.results.d() != shown
                && list.viewModel.paginator.results.d() instanceof app.auth2.LoadState.LoadStateError));
        long settled = System.currentTimeMillis() + 1000; // the list's differ runs off the main thread
        TestServer.await(() -> System.currentTimeMillis() > settled);
        assertEquals(List.of("m001", "n001", "n002"), shownCids(list));
        // back at the tab's first screen is the activity's back (Main closes), not a pop to an empty router
        list.getToolbar().backButton.performClick();
        assertTrue(device.controller.get().isFinishing());
        assertTrue(device.router().getTopFragment() instanceof HubFragment);
    }

    @Test
    public void catalogLinkListsTheServicesTitles() throws Exception {
        device.controller.newIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("https://links.example/us/no-such-paper")));
        assertEquals(List.of("m001", "n001", "n002"), shownCids(hubList(device)));
    }
}
