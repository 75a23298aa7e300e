package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import app.component2.AppContainer;
import app.download.Edition;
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
import com.evsanor.pressreader.android.core.Service;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import support.TestServer;

/** E3: the router's issue intent opens the page viewer on that library issue. */
@RunWith(RobolectricTestRunner.class)
public class OpenIssueTest {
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
    public void issueIntentOpensTheViewerOnTheIssue() {
        IssueInfo title = new IssueInfo();
        title.cid = "n001";
        title.title = "The Daily Example";
        title.issueId = 3001L;
        Edition edition = AppContainer.getInstance().getLibrary().createItem(title, new Date(1734134400000L), service, false);
        assertNotNull(edition);

        Intent intent = AppContainer.getInstance().navigationController.issueIntent(edition);
        try (ActivityController<NewspaperView> controller = Robolectric.buildActivity(NewspaperView.class, intent).setup()) {
            ShadowLooper.idleMainLooper();
            NewspaperView viewer = controller.get();
            assertFalse("the viewer closed: it found no issue", viewer.isFinishing());
            assertNotNull(viewer.edition);
            assertEquals(edition.rowId, viewer.edition.rowId);
        }
    }
}
