package app.catalog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.auth2.LoadState;
import app.publications.hub.PublicationsListFragment;
import com.pacificmagazines.newidea.R;
import hub.HubFragmentTest;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import support.TestServer;

/**
 * The filter line of the Catalog tab's publications list offers the catalog's kinds of title;
 * the one picked opens in its own list, which holds only that kind's titles (none for books).
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogFiltersTest {
    private TestServer device;

    @Before
    public void start() throws Exception {
        device = TestServer.registerDeviceAndSyncCatalog().startMain();
        TestServer.awaitCatalog(device.service);
    }

    @After
    public void stop() {
        device.stop();
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    /** Taps the Catalog tab's filter line, picks the choice and returns the list it opens, once loaded. */
    private PublicationsListFragment pick(int choice) throws Exception {
        HubFragmentTest.openHub(device).requireView().findViewById(R.id.filter_view).performClick();
        Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(choice);
        assertTrue(TestServer.await(() -> {
            Fragment top = device.router().getTopFragment();
            return top instanceof PublicationsListFragment && top.getView() != null
                    && ((PublicationsListFragment) top).viewModel.getSearchResult().getValue() instanceof LoadState.LoadStateError;
        }));
        return (PublicationsListFragment) device.router().getTopFragment();
    }

    @Test
    public void filterLineNarrowsTheCatalogToThePickedKind() throws Exception {
        assertEquals(List.of("n001", "n002"), HubFragmentTest.shownCids(pick(0)));
        device.controller.get().onBackPressed();
        assertEquals(List.of("m001"), HubFragmentTest.shownCids(pick(1)));
        device.controller.get().onBackPressed();
        PublicationsListFragment books = pick(2);
        assertEquals("Books", books.getToolbar().titleView.getText().toString());
        assertEquals(0, books.listView.getItemsRecycler().getAdapter().getItemCount());
    }
}
