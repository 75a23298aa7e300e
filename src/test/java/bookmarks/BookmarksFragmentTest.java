package bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.content.Intent;
import android.net.Uri;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;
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

/** A publication's link (two titles) opens the publication's page (openCid), the latest-news list of the service; a channel's link its feed. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksFragmentTest {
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
    public void publicationLinkListsTheLatestNews() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            RouterFragment router = (RouterFragment) controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container_view);
            // bookmarks on, the start is still top news (the build skips the library hub)
            assertTrue(TestServer.await(() -> router.getTopFragment() instanceof home.HomeScreenFragment));
            String[][] links = {{"https://links.example/us/the-daily-example", "n001"}, {"https://links-alternate.example/fr/le-journal-exemple", "n002"}};
            for (String[] link : links) {
                controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link[0])));
                assertTrue(TestServer.await(() -> router.getTopFragment() instanceof BookmarksFragment
                        && link[1].equals(router.getTopFragment().requireArguments().getString("CID"))
                        && ((ListView) router.getTopFragment().requireView()).getCount() == 5));
                List<String> titles = titles(router);
                // newest issue first: the monthly's December issue comes last
                assertEquals("Winter walks", titles.get(4));
                assertTrue(titles.contains("Council approves new bridge"));
            }
        }
    }

    /** The titles of the list the router shows. */
    private static List<String> titles(RouterFragment router) {
        ListAdapter rows = ((ListView) router.getTopFragment().requireView()).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(String.valueOf(rows.getItem(i)));
        }
        return titles;
    }

    /** A channel's link (/@profile, two profiles) lists the profile's feed. */
    @Test
    public void channelLinkListsTheProfilesFeed() throws Exception {
        RouterFragment router = device.startMain().router();
        String[][] links = {{"editors", "Council approves new bridge", "Victoire a domicile"}, {"travel-desk", "Winter walks"}};
        for (String[] link : links) {
            device.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/@" + link[0])));
            assertTrue(TestServer.await(() -> router.getTopFragment() instanceof BookmarksFragment
                    && link[0].equals(router.getTopFragment().requireArguments().getString("COLLECTION_PROFILE_ID"))
                    && ((ListView) router.getTopFragment().requireView()).getCount() == link.length - 1));
            assertEquals(List.of(link).subList(1, link.length), titles(router));
        }
    }
}
