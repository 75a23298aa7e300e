package app.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import androidx.recyclerview.widget.RecyclerView;
import app.component2.AppContainer;
import app.feed.FeedProviderFactory;
import app.feed.PagedArticlesProvider;
import articles.Article;
import bookmarks.BookmarksFragment;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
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
import org.robolectric.shadows.ShadowDialog;
import support.TestServer;

/**
 * C13: the collection dialog of an article lists the reader's collections; ticking one and saving
 * puts the article in it, and the collection's screen (openCollection) then lists it. Saving needs
 * a signed-in reader: for the device account the server refuses and the article stays unsaved.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionEditDialogTest {
    private TestServer device;
    private ActivityController<Main> controller;

    @Before
    public void start() throws Exception {
        device = new TestServer().registerDevice();
    }

    @After
    public void stop() {
        if (controller != null) {
            controller.close();
        }
        device.stop();
    }

    private Article feedArticle(String id) {
        PagedArticlesProvider feed = FeedProviderFactory.factory.create();
        feed.getData().blockingFirst();
        for (Article article : feed.getLoadedArticles()) {
            if (id.equals(article.getId())) {
                return article;
            }
        }
        throw new AssertionError("no article " + id + " in the feed");
    }

    /** Opens the dialog for the article, waits for the collections and ticks the first, then saves. */
    private CollectionEditDialog tickFirstAndSave(Service service, Article article) throws Exception {
        controller = Robolectric.buildActivity(Main.class).setup();
        CollectionEditDialog dialog = new CollectionEditDialog(controller.get(), service, null, null, article);
        dialog.show();
        assertTrue(TestServer.await(() -> dialog.collectionsModel != null));
        assertEquals("Read later", dialog.collectionsModel.all.get(0).name);
        assertFalse(dialog.doneButton.isEnabled());
        RecyclerView list = dialog.bookmarkList;
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(dialog.doneButton.isEnabled());
        dialog.doneButton.performClick();
        return dialog;
    }

    @Test
    public void savedArticleIsListedInTheCollection() throws Exception {
        Service reader = device.signIn("reader1", "reader1-pass");
        Article article = feedArticle("700001");
        CollectionEditDialog dialog = tickFirstAndSave(reader, article);
        assertTrue(TestServer.await(() -> !dialog.isShowing()));
        assertTrue(article.collectionIds.contains("c1"));

        Collection readLater = dialog.collectionsModel.all.get(0);
        RouterFragment router = (RouterFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        AppContainer.getInstance().getNavigationController().openCollection(router, null, readLater, null);
        assertTrue(TestServer.await(() -> router.getTopFragment() instanceof BookmarksFragment
                && ((ListView) router.getTopFragment().requireView()).getCount() == 2));
        ListAdapter rows = ((ListView) router.getTopFragment().requireView()).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            titles.add(String.valueOf(rows.getItem(i)));
        }
        assertEquals(List.of("Council approves new bridge", "Winter walks"), titles);
    }

    @Test
    public void withoutSignInTheSaveIsRefused() throws Exception {
        Article article = feedArticle("700001");
        CollectionEditDialog dialog = tickFirstAndSave(device.service, article);
        // the refusal ends the progress and shows the connection error over the dialog, which stays open
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(null, dialog.progressDialog);
        assertTrue(dialog.isShowing());
        assertTrue(article.collectionIds.isEmpty());
    }
}
