package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.auth2.OrderHelper;
import app.component2.AppContainer;
import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;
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

/** E1: the issue screen's download puts the issue into the library and hands it to the download manager. */
@RunWith(RobolectricTestRunner.class)
public class IssueDownloadTest {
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
    public void downloadQueuesTheIssueInTheLibrary() {
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            ShadowLooper.idleMainLooper();
            Date issueDate = new Date(1734220800000L);
            IssueDetailViewModel viewModel = new IssueDetailViewModel(new app.auth2.ContextProvider(controller.get()));
            IssueInfo title = new IssueInfo();
            title.cid = "n001";
            title.title = "The Daily Example";
            title.issueId = 2001L;
            viewModel.newspaper = title;
            OrderHelper.OrderState order = new OrderHelper.OrderState();
            order.publicationCode = "n001";
            order.issueDate = new IssueDateInfo(issueDate);
            order.service = service;
            viewModel.result = order;
            viewModel.attach(controller.get());

            viewModel.download(0, false);
            ShadowLooper.idleMainLooper();

            Edition edition = AppContainer.getInstance().getLibrary().findItem("n001", issueDate);
            assertNotNull("the issue is not in the library", edition);
            assertNotNull("the download manager has no downloader for it",
                    AppContainer.getInstance().getDownloads().itemsById.e(edition.getItemId(), null));
            assertEquals(NewspaperDownloadProgress.DownloadState.Downloading, viewModel.downloadStateSubject.v());
        }
    }
}
