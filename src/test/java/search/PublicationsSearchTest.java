package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import app.publications.hub.PublicationsListFragment;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.pacificmagazines.newidea.R;
import hub.HubFragmentTest;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * C8: the search icon of the catalog hub's publications list opens the search over the list,
 * which finds the catalog's titles that hold the typed text, and none for a text no title holds.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicationsSearchTest {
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

    /** The cids the search screen shows for the typed text, once its state is a result. */
    private static List<String> shownFor(SearchFragment search, String text) throws InterruptedException {
        search.viewModel.state.setValue(SearchResult.Idle.instance);
        search.getView().<com.evsanor.pressreader.android.view.SearchView>findViewById(R.id.search_search).getSearchEditText().setText(text);
        assertTrue(TestServer.await(() -> search.viewModel.state.getValue() instanceof SearchResult.Provided));
        List<String> cids = new ArrayList<>();
        for (Object item : ((SearchResult.Provided) search.viewModel.state.getValue()).result.newspapers) {
            cids.add(((HubItemView.Publication) item).item.newspaper.cid);
        }
        return cids;
    }

    @Test
    public void searchIconFindsTheTitlesHoldingTheText() throws Exception {
        PublicationsListFragment list = HubFragmentTest.openHub(device);
        list.getView().findViewById(R.id.search_mag_icon).performClick();
        SearchFragment[] search = new SearchFragment[1];
        assertTrue(TestServer.await(() -> {
            Fragment top = device.router().getTopFragment();
            search[0] = top instanceof SearchFragment && top.getView() != null ? (SearchFragment) top : null;
            return search[0] != null;
        }));
        assertEquals(List.of("n002"), shownFor(search[0], "exemple"));
        assertEquals(List.of(), shownFor(search[0], "zzzz"));
    }
}
