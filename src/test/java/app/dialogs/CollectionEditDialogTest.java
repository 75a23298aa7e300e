package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import article.ArticleFragment;
import bookmarks.BookmarksFragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.pacificmagazines.newidea.R;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import support.TestServer;

/**
 * The bookmark tool of an article opened from top news shows the reader's collections under a row that
 * creates one; a collection needs a name; the article is saved into Read later and the new collection, and
 * the new collection's link opens it with the article.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionEditDialogTest {
    private TestServer server;

    @After
    public void stop() {
        server.stop();
    }

    /** Taps the dialog's row as a reader does. */
    public static void tap(CollectionEditDialog dialog, int row) {
        dialog.bookmarkList.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        dialog.bookmarkList.layout(0, 0, 800, 800);
        dialog.bookmarkList.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    @Test
    public void bookmarkToolSavesToANewCollectionThatItsLinkOpens() throws Exception {
        server = new TestServer().registerDevice();
        server.pay("reader1", null);
        server.signIn("reader1", "reader1-pass");
        ArticleFragment article = server.startMain().openFeedArticle("Council approves new bridge");
        article.requireView().findViewById(R.id.tools_bookmark_icon).performClick();
        CollectionEditDialog dialog = (CollectionEditDialog) ShadowDialog.getLatestDialog();
        assertTrue(TestServer.await(() -> dialog.collectionsModel != null));

        tap(dialog, 0);
        assertEquals(View.VISIBLE, dialog.createLabelView.getVisibility());
        dialog.createLabelButton.performClick();
        assertEquals(article.getString(R.string.collection_name_required), String.valueOf(dialog.labelNameInput.getError()));
        dialog.labelNameInput.getEditText().setText("Bridges");
        dialog.createLabelButton.performClick();
        assertTrue(TestServer.await(() -> dialog.collectionsModel.all.size() == 2));
        tap(dialog, 1);
        tap(dialog, 2);
        dialog.doneButton.performClick();
        assertTrue(TestServer.await(() -> !dialog.isShowing()));
        String created = dialog.collectionsModel.all.get(1).id;
        assertEquals(Set.of("c1", created), article.getViewModel().getCurrentArticle().collectionIds);

        server.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/@reader1/" + created)));
        RouterFragment router = server.router();
        assertTrue(TestServer.await(() -> router.getTopFragment() instanceof BookmarksFragment
                && ((ListView) router.getTopFragment().requireView()).getCount() == 1));
        assertEquals("Council approves new bridge",
                String.valueOf(((ListView) router.getTopFragment().requireView()).getAdapter().getItem(0)));
    }
}
