package sectionlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListAdapter;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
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
import reading.SectionArticlesFragment;
import support.TestServer;

/**
 * Top news' table of contents icon opens the section list: it shows the home feed's sections (those of the device language's
 * publications first); a tap opens the section's article list (two sections).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedSectionListFragmentTest {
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
    public void sectionListOpensTheArticlesOfTheTappedSection() throws Exception {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            RouterFragment router = (RouterFragment) controller.get().getSupportFragmentManager()
                    .findFragmentById(R.id.fragment_container_view);
            homefeed.HomeFeedFragmentTest.homeFeed(router).requireView().findViewById(R.id.toolbar_toc).performClick();
            String[][] titles = {{"Council approves new bridge", "Harbour ferry returns"}, {"Local bakery expands"}};
            for (int row = 0; row < 2; row++) {
                // the list again after back from the first section
                assertTrue(TestServer.await(() -> router.getTopFragment() instanceof HomeFeedSectionListFragment
                        && ((ListView) router.getTopFragment().requireView()).getCount() > 0));
                ListView sections = (ListView) router.getTopFragment().requireView();
                assertEquals(List.of("News", "Business", "Travel", "Sport"), texts(sections.getAdapter()));
                sections.performItemClick(null, row, row);
                assertTrue(TestServer.await(() -> router.getTopFragment() instanceof SectionArticlesFragment
                        && ((ListView) router.getTopFragment().requireView()).getCount() > 0));
                Fragment articles = router.getTopFragment();
                assertEquals(List.of(titles[row]), texts(((ListView) articles.requireView()).getAdapter()));
                controller.get().onBackPressed();
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }
        }
    }

    private static List<String> texts(ListAdapter adapter) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            texts.add(String.valueOf(adapter.getItem(i)));
        }
        return texts;
    }
}
