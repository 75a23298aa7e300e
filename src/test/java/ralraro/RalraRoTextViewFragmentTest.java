package ralraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import app.download.Edition;
import article.ArticleFragment;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/** E5: "Text view" in the menu of an article of Main's feed shows the article's library issue and its reading tools. */
@RunWith(RobolectricTestRunner.class)
public class RalraRoTextViewFragmentTest {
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
    public void textViewShowsTheArticlesLibraryIssue() throws Exception {
        // the issue of 700001 (2026-12-16) in the library
        Edition edition = TestServer.libraryIssue("n001", "The Daily Example", 3001L, 1797379200000L);
        ArticleFragment article = server.openArticleMenu("Council approves new bridge");
        TestServer.menuEntry(article.getString(R.string.text_view)).performClick();
        assertTrue("no text view", TestServer.await(() -> server.router().getTopFragment() instanceof RalraRoTextViewFragment));

        RalraRoTextViewFragment fragment = (RalraRoTextViewFragment) server.router().getTopFragment();
        assertEquals(edition.rowId, fragment.getDataProvider().edition.rowId);
        TextView toolbarTitle = fragment.requireView().findViewById(R.id.toolbar_spinner);
        assertEquals(View.VISIBLE, toolbarTitle.getVisibility());
        assertEquals("The Daily Example", toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.toolbar_toc).getVisibility());
    }
}
