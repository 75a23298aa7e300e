package ralraro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.download.Edition;
import article.ArticleFragment;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/** "Text view" in the menu of an article of Main's feed shows the article's library issue and its reading tools. */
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
    public void textViewListsTheIssuesArticlesFromTheMenusOne() throws Exception {
        // the issue of 700001 (page 1), 700005 (page 2) and 700002 (page 3), 2026-12-16, in the library
        Edition edition = TestServer.libraryIssue("n001", "The Daily Example", 3001L, 1797379200000L);
        ArticleFragment article = server.openArticleMenu("Local bakery expands");
        TestServer.menuEntry(article.getString(R.string.text_view)).performClick();
        assertTrue("no text view", TestServer.await(() -> server.router().getTopFragment() instanceof RalraRoTextViewFragment));

        RalraRoTextViewFragment fragment = (RalraRoTextViewFragment) server.router().getTopFragment();
        assertEquals(edition.rowId, fragment.getDataProvider().edition.rowId);
        TextView toolbarTitle = fragment.requireView().findViewById(R.id.toolbar_spinner);
        assertEquals(View.VISIBLE, toolbarTitle.getVisibility());
        assertEquals("The Daily Example", toolbarTitle.getText().toString());
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.toolbar_toc).getVisibility());
        RecyclerView list = fragment.requireView().findViewById(R.id.list);
        assertTrue("the issue's articles", TestServer.await(() -> list.getAdapter().getItemCount() == 3
                && fragment.getArticleAt(2) != null));
        assertEquals("700001", fragment.getArticleAt(0).getArticleId());
        assertEquals("700002", fragment.getArticleAt(2).getArticleId());
        // the list went to the menu's article: the page thumbnail shows its page
        assertEquals("700002", fragment.requireView().<com.evsanor.pressreader.android.reading.nativeflow.views.AnimatedPagePreview>findViewById(
                R.id.page_preview).article.getArticleId());
    }
}
