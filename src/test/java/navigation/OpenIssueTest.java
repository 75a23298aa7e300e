package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import app.component2.AppContainer;
import app.download.Edition;
import article.ArticleFragment;
import com.pacificmagazines.newidea.R;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.NewspaperView;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/** E3: "Page view" in the menu of an article of Main's feed opens the page viewer on the article's library issue. */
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
        IssueInfo title = new IssueInfo();
        title.cid = "n001";
        title.title = "The Daily Example";
        title.issueId = 3001L;
        // the issue of 700001 (2026-12-16) in the library
        Edition edition = AppContainer.getInstance().getLibrary().createItem(title, new Date(1797379200000L), AppContainer.getInstance().serviceManager.getCurrentService(), false);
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
}
