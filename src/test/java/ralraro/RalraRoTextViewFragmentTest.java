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
        assertEquals("the article the menu was opened on", "700001", shownArticle(fragment));

        // another article of the issue shows in its own text view
        server.controller.get().onBackPressed();
        assertTrue(TestServer.await(() -> server.router().getTopFragment() == article));
        server.controller.get().onBackPressed();
        assertTrue(TestServer.await(() -> server.router().getArticle() == null));
        ArticleFragment other = server.openArticleMenu("Local bakery expands");
        TestServer.menuEntry(other.getString(R.string.text_view)).performClick();
        assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof RalraRoTextViewFragment
                && server.router().getTopFragment() != fragment));
        assertEquals("700002", shownArticle((RalraRoTextViewFragment) server.router().getTopFragment()));
    }

    /** The one article the text view's list shows, once it shows one. */
    private static String shownArticle(RalraRoTextViewFragment fragment) throws InterruptedException {
        RecyclerView list = fragment.requireView().findViewById(R.id.list);
        assertTrue("no article shown", TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1
                && fragment.getArticleAt(0) != null));
        return fragment.getArticleAt(0).getArticleId();
    }
}
