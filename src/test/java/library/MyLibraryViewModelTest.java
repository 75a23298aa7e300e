package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import app.component2.AppContainer;
import app.download.Edition;
import app.download.PushManager;
import app.events.ItemSelectionEvent;
import app.handlers.MyLibraryFragment;
import app.reader.newspaper.IssueInfo;
import bus.EventBus;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;
import com.pacificmagazines.newidea.R;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/** E2: Main's "My library" tab lists the downloaded issues; the selection bar's lock keeps one from cleanup. */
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
    public void myLibraryTabListsAndKeepsALibraryIssue() throws Exception {
        PushManager library = AppContainer.getInstance().getLibrary();
        IssueInfo title = new IssueInfo();
        title.cid = "n001";
        title.title = "The Daily Example";
        title.issueId = 1001L;
        Edition added = library.createItem(title, new Date(1734307200000L), AppContainer.getInstance().serviceManager.getCurrentService(), false);

        ViewGroup bar = server.controller.get().findViewById(R.id.navigation_bar);
        bar.getChildAt(navigation.Navbar.Tab.MY_LIBRARY.ordinal()).performClick();
        assertTrue("the tab opens the library", TestServer.await(() -> server.router().getTopFragment() instanceof MyLibraryFragment));
        MyLibraryFragment fragment = (MyLibraryFragment) server.router().getTopFragment();
        DownloadedView list = fragment.requireView().findViewById(R.id.downloads_view);
        assertTrue("the issue is listed", TestServer.await(() -> list.adapter.items.size() == 1));
        assertEquals(added.rowId, ((Edition) list.adapter.items.get(0)).rowId);

        // the list rows post no selection of their own (see the report); the selection event stands in for one
        fragment.getViewModel().setSelectionMode(true);
        EventBus.INSTANCE.post(new ItemSelectionEvent((Edition) list.adapter.items.get(0), true));
        ShadowLooper.idleMainLooper();
        fragment.requireView().findViewById(R.id.lock).performClick();
        assertTrue("keep was not stored", TestServer.await(() -> library.getItem(added.rowId).preventCleanup));
    }
}
