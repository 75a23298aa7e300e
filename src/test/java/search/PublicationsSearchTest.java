package search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth2.LoadState;
import app.catalog2.ArticleSearchViewModel2;
import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * C8: the search of the publications list (SearchFragment's view model, built as AppComponent2
 * would) finds the catalog's titles that hold the typed text, 300 ms after typing.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicationsSearchTest {
    private TestServer device;

    @Before
    public void syncCatalog() throws Exception {
        device = TestServer.registerDeviceAndSyncCatalog();
    }

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void typedTextFindsTheMatchingTitles() throws Exception {
        SearchViewModel viewModel = new SearchViewModel(new ArticleSearchViewModel2(), AppContainer.getInstance().appConfig);
        // the typed text stream is listened to off the main thread: typing starts once it is
        assertTrue(TestServer.await(viewModel.repository.queries.processor::hasSubscribers));
        viewModel.onEvent(new SearchEvent.SearchQuery("exemple"));
        assertTrue(TestServer.await(() -> viewModel.repository.getResults().getValue() instanceof LoadState.LoadStateSuccess));
        PublicationsSearchResult result = viewModel.repository.getResults().getValue().getData();
        List<String> titles = new ArrayList<>();
        for (IssueInfo title : result.getNewspapers().getData()) {
            titles.add(title.cid);
        }
        assertEquals(List.of("n002"), titles);
    }
}
