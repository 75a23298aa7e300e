package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.download.Edition;
import article.ArticleFragment;
import com.pacificmagazines.newidea.R;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/** "Page view" in the menu of an article of Main's feed, and a row of My library, open the page viewer on the library issue. */
@RunWith(RobolectricTestRunner.class)
public class OpenIssueTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().startMain();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageViewOpensTheViewerOnTheArticlesIssue() throws Exception {
        // the issue of 700001 (2026-12-16) in the library
        Edition edition = TestServer.libraryIssue("n001", "The Daily Example", 3001L, 1797379200000L);
        ArticleFragment fragment = server.openArticleMenu("Council approves new bridge");
        TestServer.menuEntry(fragment.getString(R.string.page_view)).performClick();

        Intent intent = shadowOf(server.controller.get()).getNextStartedActivity();
        assertEquals(NewspaperView.class.getName(), intent.getComponent().getClassName());
        try (ActivityController<NewspaperView> controller = Robolectric.buildActivity(NewspaperView.class, intent).setup()) {
            ShadowLooper.idleMainLooper();
            NewspaperView viewer = controller.get();
            assertFalse("the viewer closed: it found no issue", viewer.isFinishing());
            assertEquals(edition.rowId, viewer.edition.rowId);
        }
    }

    @Test
    public void libraryRowsOpenTheirIssues() throws Exception {
        Edition[] issues = new Edition[2];
        for (int i = 0; i < 2; i++) {
            // n001 of 2026-12-15 and 2026-12-16 (4 pages each)
            issues[i] = TestServer.libraryIssue("n001", "The Daily Example", 3002L + i, 1797292800000L + i * 86400000L);
            Edition issue = issues[i];
            assertTrue("no pages downloaded", TestServer.await(() -> !issue.getPages().isEmpty()));
        }
        server.tapTab(Navbar.Tab.MY_LIBRARY);
        TestServer.await(() -> server.router().getTopFragment() instanceof app.handlers.MyLibraryFragment);
        DownloadedView list = server.router().getTopFragment().requireView().findViewById(R.id.downloads_view);

        for (Edition issue : issues) {
            library.MyLibraryViewModelTest.row(list, issue).performClick();
            Intent intent = shadowOf(server.controller.get()).getNextStartedActivity();
            try (ActivityController<NewspaperView> controller = Robolectric.buildActivity(NewspaperView.class, intent).setup()) {
                ShadowLooper.idleMainLooper();
                assertFalse("the viewer closed: it found no issue", controller.get().isFinishing());
                assertEquals(issue.rowId, controller.get().edition.rowId);
                // the activation's pages are shown (each a placeholder: no renderer here)
                assertTrue(TestServer.await(() -> controller.get().toolbarController.getState().pagesAvailable));
                assertEquals(android.view.View.VISIBLE, controller.get().renderView.getVisibility());
                assertEquals(controller.get().getString(R.string.viewer_page_of, 1, 4), controller.get().toolbar.getSubtitle().toString());
            }
        }
    }
}
