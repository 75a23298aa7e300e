package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import app.di.AppComponentHolder;
import app.di.AppComponentImpl;
import app.download.Edition;
import app.download.PushManager;
import app.events.ItemSelectionEvent;
import app.reader.newspaper.IssueInfo;
import bus.EventBus;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import com.evsanor.pressreader.android.core.Service;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import support.TestServer;

/** E2: the library screen's view model lists the downloaded issues, selects one and keeps it from cleanup. */
@RunWith(RobolectricTestRunner.class)
public class MyLibraryViewModelTest {
    private TestServer server;
    private Service service;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        server = new TestServer();
        service = server.loadDevice();
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
    }

    @Test
    public void listsSelectsAndKeepsALibraryIssue() {
        PushManager library = AppContainer.getInstance().getLibrary();
        IssueInfo title = new IssueInfo();
        title.cid = "n001";
        title.title = "The Daily Example";
        title.issueId = 1001L;
        Edition added = library.createItem(title, new Date(1734307200000L), service, false);
        assertNotNull(added);

        MyLibraryViewModel viewModel = ((AppComponentImpl) AppComponentHolder.holder.current()).myLibraryViewModel();
        viewModel.loadItems(100, 300, 400);
        ShadowLooper.idleMainLooper();
        List<Edition> items = viewModel.itemsSubject.v();
        assertNotNull("the library list was not published", items);
        Edition shown = null;
        for (Edition item : items) {
            if (item.rowId == added.rowId) {
                shown = item;
            }
        }
        assertNotNull("the added issue is not listed", shown);

        // An issue added while the library is open (a download starting) shows without a reload.
        title.issueId = 1002L;
        Edition later = library.createItem(title, new Date(1734393600000L), service, false);
        ShadowLooper.idleMainLooper();
        boolean listed = false;
        for (Edition item : viewModel.itemsSubject.v()) {
            listed |= item.rowId == later.rowId;
        }
        assertTrue("the library did not refresh", listed);

        viewModel.setSelectionMode(true);
        EventBus.INSTANCE.post(new ItemSelectionEvent(shown, true));
        ShadowLooper.idleMainLooper();
        assertEquals(1, viewModel.selectedItemsSubject.v().size());

        viewModel.setPreventCleanup(true);
        ShadowLooper.idleMainLooper();
        assertTrue("keep was not stored", library.getItem(added.rowId).preventCleanup);
    }
}
