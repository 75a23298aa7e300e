package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.component2.AppContainer;
import app.download.Edition;
import app.download.PushManager;
import app.handlers.MyLibraryFragment;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/** Main's "My library" tab lists the downloaded issues; a long press selects one, the selection bar keeps or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class MyLibraryViewModelTest {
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
    public void myLibraryTabListsKeepsAndDeletesLibraryIssues() throws Exception {
        PushManager library = AppContainer.getInstance().getLibrary();
        Edition kept = TestServer.libraryIssue("n001", "The Daily Example", 1001L, 1797379200000L);
        Edition deleted = TestServer.libraryIssue("n001", "The Daily Example", 1002L, 1797292800000L);

        server.tapTab(navigation.Navbar.Tab.MY_LIBRARY);
        assertTrue("the tab opens the library", TestServer.await(() -> server.router().getTopFragment() instanceof MyLibraryFragment));
        MyLibraryFragment fragment = (MyLibraryFragment) server.router().getTopFragment();
        DownloadedView list = fragment.requireView().findViewById(R.id.downloads_view);
        assertTrue("both issues are listed", TestServer.await(() -> list.adapter.items.size() == 2));

        // a long press selects the row, the selection bar's lock keeps it from cleanup
        row(list, kept).performLongClick();
        assertTrue("the row is selected", TestServer.await(() -> fragment.getViewModel().selectedItems.stream().anyMatch(i -> ((Edition) i).rowId == kept.rowId)));
        fragment.requireView().findViewById(R.id.lock).performClick();
        assertTrue("keep was not stored", TestServer.await(() -> library.getItem(kept.rowId).preventCleanup));
        assertTrue(TestServer.await(() -> !fragment.getViewModel().selectionMode));

        row(list, deleted).performLongClick();
        fragment.requireView().findViewById(R.id.delete).performClick();
        assertTrue("the deleted issue is still listed", TestServer.await(() -> list.adapter.items.size() == 1));
        assertEquals(kept.rowId, ((Edition) list.adapter.items.get(0)).rowId);
        assertNull(library.findItem("n001", deleted.issueDate));
    }

    /** The list's row of the issue, once laid out. */
    public static View row(DownloadedView list, Edition issue) throws InterruptedException {
        RecyclerView rows = list.getRecyclerView();
        View[] found = new View[1];
        assertTrue(TestServer.await(() -> {
            for (int i = 0; i < rows.getChildCount(); i++) {
                int position = rows.getChildAdapterPosition(rows.getChildAt(i));
                if (position >= 0 && ((Edition) list.adapter.items.get(position)).rowId == issue.rowId) {
                    found[0] = rows.getChildAt(i);
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }
}
