package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apihost.ApiHost;
import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.core.Service;
import java.util.Calendar;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.ContentServer;

/** The issue's activation sets its licence (expiry, screenshot rule) once, and a refused one leaves no files. */
@RunWith(RobolectricTestRunner.class)
public class ItemDownloaderTest {
    private ContentServer server;
    private Service service;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        app.api.ApiRequest.host = new ApiHost("http", "127.0.0.1:" + server.start(0));
        app.api.ApiRequest.servers.put("Productive", "services");
        service = AppContainer.getInstance().getAuthorizationManager().load();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private ItemDownloader downloader(long issueId, long date) {
        IssueInfo title = new IssueInfo();
        title.cid = "n001";
        title.title = "The Daily Example";
        title.issueId = issueId;
        Edition edition = AppContainer.getInstance().getLibrary().createItem(title, new Date(date), service, false);
        return new ItemDownloader(edition, AppContainer.getInstance().getDownloads().executor);
    }

    @Test
    public void activationSetsTheLicenceOnce() {
        ItemDownloader downloader = downloader(6001L, 1797379200000L); // 2026-12-16
        assertTrue(downloader.refreshActivation());
        Calendar expiry = Calendar.getInstance();
        expiry.clear();
        expiry.set(2027, Calendar.JANUARY, 15, 23, 59, 0);
        assertEquals(expiry.getTime(), downloader.issue.expirationDate);
        // No screenshots allowed (MaxNumberOfScreenshot 0) wins over the protection level.
        assertEquals(1, downloader.issue.screenshotMode);
        assertEquals(1, downloader.zoomJob.parts.size());

        server.stop();
        assertTrue("a known activation is not fetched again", downloader.refreshActivation());
    }

    @Test
    public void refusedActivationLeavesTheIssueWithoutFiles() {
        ItemDownloader downloader = downloader(6002L, 915148800000L); // 1999-01-01, no such issue
        assertFalse(downloader.refreshActivation());
        assertTrue(downloader.zoomJob.parts.isEmpty());
        assertEquals(0, downloader.issue.screenshotMode);
    }
}
