package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import apihost.ApiHost;
import app.component2.AppContainer;
import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import app.settings.AppConfig;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.core.Service;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import server.ContentServer;

/** E4: the in-issue HTML popup answers its page's bridge commands. */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogTest {
    private ContentServer server;
    private Service service;
    private Activity activity;
    private PopupDialog popup;
    private final List<String> scripts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        app.api.ApiRequest.host = new ApiHost("http", "127.0.0.1:" + server.start(0));
        app.api.ApiRequest.servers.put("Productive", "services");
        service = AppContainer.getInstance().getAuthorizationManager().load();
        app.api.BaseUrlLoader.loadBaseUrls(AppContainer.getInstance().context, false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        popup = new PopupDialog(activity, libraryIssue(4001L, 1733961600000L), service);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Edition libraryIssue(long issueId, long date) {
        IssueInfo title = new IssueInfo();
        title.cid = "n001";
        title.title = "The Daily Example";
        title.issueId = issueId;
        return AppContainer.getInstance().getLibrary().createItem(title, new Date(date), service, false);
    }

    /** Runs the main looper task by task, keeping each script the popup evaluated. */
    private void runScripts() {
        WebView webView = (WebView) ((ViewGroup) popup.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (!looper.isIdle()) {
            looper.runOneTask();
            String last = shadowOf(webView).getLastEvaluatedJavascript();
            if (last != null && (scripts.isEmpty() || !scripts.get(scripts.size() - 1).equals(last))) {
                scripts.add(last);
            }
        }
    }

    private boolean ran(String prefix) {
        for (String script : scripts) {
            if (script.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initAndReadyConfigureThePageAndReportOnlineState() throws Exception {
        popup.new JsBridge().call("cmd=init");
        popup.new JsBridge().call("cmd=ready");
        runScripts();
        assertTrue(scripts.toString(), ran("TextViewAPI.Init("));
        assertTrue(scripts.toString(), ran("TextViewAPI.SetUrlsProvider({serviceUrl:'" + AppConfig.urls.getServiceUrl(service) + "'})"));
        assertTrue(scripts.toString(), ran("TextViewAPI.InitIssue("));
        assertTrue(scripts.toString(), ran("TextViewAPI.ActionsConfig({config: {actions: {comments:true"));
        // The online state comes from a ticket the service hands out, fetched off the main thread.
        for (int i = 0; i < 600 && !ran("TextViewAPI.SetOnlineState("); i++) {
            Thread.sleep(100);
            runScripts();
        }
        assertTrue(scripts.toString(), ran("TextViewAPI.SetOnlineState({\"state\":\"online\""));
    }

    @Test
    public void pageviewOfAnotherLibraryIssueOpensItInTheViewer() {
        Edition other = libraryIssue(4002L, 1733875200000L);
        popup.new JsBridge().call("cmd=pageview&issueid=" + other.getIssue().getIssueId() + "&artid=700001&page=3");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewspaperView.class.getName(), started.getComponent().getClassName());
        assertEquals("700001", started.getStringExtra("article_id"));
    }
}
