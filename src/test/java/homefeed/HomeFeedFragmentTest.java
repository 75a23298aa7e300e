package homefeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import adapters.ArticleFlowAdapter;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
import feeditems.BlockItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import support.TestServer;

/** C1: the home feed screen, opened on Main's router, lists the service's home-feed articles. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedFragmentTest {
    private TestServer device;

    @Before
    public void register() throws Exception {
        device = new TestServer().registerDevice();
    }

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void homeFeedListsTheServersArticlesNewestFirst() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            RouterFragment router = (RouterFragment) controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container_view);
            HomeFeedFragment feed = new HomeFeedFragment();
            router.openFragment(feed, null, null);
            // the feed's rows start over when the current service changes: read them once loaded
            assertTrue("the feed loaded", TestServer.await(() -> !feed.getAdapter().isLoading() && !feed.getAdapter().getData().isEmpty()));
            ArticleFlowAdapter adapter = feed.getAdapter();
            List<String> ids = new ArrayList<>();
            for (BlockItem item : adapter.getData()) {
                if (item.getArticle() != null) {
                    ids.add(item.getArticle().getId());
                }
            }
            // the data file's articles, newest issue first (700004 is of an older issue)
            assertEquals("700004", ids.get(ids.size() - 1));
            assertTrue(ids.containsAll(java.util.Arrays.asList("700001", "700002", "700003")));
            assertEquals(feed.getShownItems().size(), adapter.getData().size());
        }
    }
}
