package search;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.publications.hub.PublicationsListFragment;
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
 * The search icon of the catalog hub's publications list opens the search over the list,
 * which lists the catalog's titles that hold the typed text as rows (a row opens its title's page), and none for a
 * text no title holds.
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

    /** Types the text into the search screen's field and waits until its result list shows these titles' rows. */
    private static boolean shows(SearchFragment search, String text, String... titles) throws InterruptedException {
        search.getView().<com.evsanor.pressreader.android.view.SearchView>findViewById(R.id.search_search).getSearchEditText().setText(text);
        RecyclerView rows = ((app.binding.PublicationsBinding) search.getBinding()).publicationsList.getItemsRecycler();
        return TestServer.await(() -> {
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < rows.getChildCount(); i++) {
                // a row's title line, under its cover
                shown.add(((TextView) ((ViewGroup) rows.getChildAt(i)).getChildAt(1)).getText().toString());
            }
            return shown.equals(List.of(titles));
        });
    }

    /** Taps the first found row, waits for the page of the title with this cid, then goes back to the search. */
    private boolean opens(SearchFragment search, String cid) throws InterruptedException {
        ((app.binding.PublicationsBinding) search.getBinding()).publicationsList.getItemsRecycler().getChildAt(0).performClick();
        boolean opened = TestServer.await(() -> device.router().getTopFragment() instanceof app.publications.hub.PublicationsHubFragment
                && cid.equals(device.router().getTopFragment().requireArguments().getString("cid")));
        device.controller.get().onBackPressed();
        return opened;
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
        assertTrue(shows(search[0], "exemple", "Le Journal Exemple"));
        assertTrue("a found title opens its page", opens(search[0], "n002"));
        assertTrue(shows(search[0], "daily", "The Daily Example"));
        assertTrue(opens(search[0], "n001"));
        assertTrue("no title holds the text: no row", shows(search[0], "zzzz"));
    }
}
