package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import app.component2.AppContainer;
import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.search.SearchView;
import java.io.File;
import java.time.Duration;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * The icon beside top news' search field opens the advanced search popup on the page the app ships;
 * once the page is ready it shows, a search started in it is written into the field, and its page view
 * of another library issue opens that issue in the viewer. The test host runs no script, so the test
 * calls the bridge as the page's script does.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {
    private TestServer device;
    private SearchView field;
    private PopupDialog popup;

    @Before
    public void openPopup() throws Exception {
        device = new TestServer().registerDevice().startMain();
        field = homefeed.HomeFeedFragmentTest.homeFeed(device.router()).getSearchView();
        field.iconView.performClick();
        popup = field.popup;
        WebView page = (WebView) ((ViewGroup) popup.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/popups.html?systemName=Android") && new File(Uri.parse(url).getPath()).exists());
        popup.new JsBridge().call("cmd=init");
        popup.new JsBridge().call("cmd=ready");
        // the popup asks again every 250 ms until the page is ready
        assertTrue(TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return popup.isShowing();
        }));
    }

    @After
    public void stop() {
        device.stop();
    }

    @Test
    public void searchStartedInThePopupFillsTheField() throws Exception {
        popup.new JsBridge().getResults("startSearch", "{\"text\":\"bridge\"}");
        popup.new JsBridge().call("cmd=modalReset");
        assertTrue(TestServer.await(() -> !popup.isShowing()));
        assertEquals("bridge", field.getQuery());
    }

    @Test
    public void pageviewOfALibraryIssueOpensItInTheViewer() {
        IssueInfo title = new IssueInfo();
        title.cid = "n001";
        title.title = "The Daily Example";
        title.issueId = 4002L;
        Edition other = AppContainer.getInstance().getLibrary().createItem(title, new Date(1733875200000L), device.service, false);
        popup.new JsBridge().call("cmd=pageview&issueid=" + other.getIssue().getIssueId() + "&artid=700001&page=3");
        Intent started = shadowOf(device.controller.get()).getNextStartedActivity();
        assertEquals(NewspaperView.class.getName(), started.getComponent().getClassName());
        assertEquals("700001", started.getStringExtra("article_id"));
    }
}
