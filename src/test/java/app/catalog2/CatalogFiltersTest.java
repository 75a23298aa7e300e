package app.catalog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * C4: browsing the catalog with filters (NewspaperFiltersRepository, which the catalog list and
 * the hub load through): the first load brings the service's catalog in (get-catalog); a
 * category or a typed text narrows the titles.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogFiltersTest {
    private TestServer device;

    @Before
    public void register() throws Exception {
        device = TestServer.registerDeviceAndSyncCatalog();
    }

    @After
    public void stop() {
        device.stop();
    }

    private List<String> cidsOf(NewspaperFilter filter) throws Exception {
        filter.setService(device.service);
        AtomicReference<LoadState<List<IssueInfo>>> loaded = new AtomicReference<>();
        new NewspaperFiltersRepository(null).loadFilter(filter, state -> {
            loaded.set(state);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(TestServer.await(() -> loaded.get() instanceof LoadState.LoadStateSuccess));
        List<String> cids = new ArrayList<>();
        for (IssueInfo title : loaded.get().getData()) {
            cids.add(title.cid);
        }
        java.util.Collections.sort(cids);
        return cids;
    }

    @Test
    public void allTitlesOfTheService() throws Exception {
        assertEquals(List.of("m001", "n001", "n002"), cidsOf(new NewspaperFilter(NewspaperFilter.Type.All)));
    }

    @Test
    public void categoryKeepsOnlyItsTitles() throws Exception {
        NewspaperFilter magazines = new NewspaperFilter(NewspaperFilter.Type.All);
        magazines.category = NewspaperFilter.Category.Magazines;
        assertEquals(List.of("m001"), cidsOf(magazines));
        NewspaperFilter newspapers = new NewspaperFilter(NewspaperFilter.Type.All);
        newspapers.category = NewspaperFilter.Category.Newspapers;
        assertEquals(List.of("n001", "n002"), cidsOf(newspapers));
    }

    @Test
    public void typedTextKeepsTheTitlesThatHoldIt() throws Exception {
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Type.All);
        filter.searchText = "daily";
        assertEquals(List.of("n001"), cidsOf(filter));
    }
}
