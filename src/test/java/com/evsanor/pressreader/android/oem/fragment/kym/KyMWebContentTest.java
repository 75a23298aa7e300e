package com.evsanor.pressreader.android.oem.fragment.kym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.auth2.StorageHelper;
import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;
import pages.PageType;
import util.Density;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import server.ContentServer;

/**
 * Top news' partner web-content panel fetches its page's content from the partner host (here the
 * stand-in), shows it at the height the content asks for and keeps it in its cache, and a link of it
 * opens the partner viewer; when the host can't be reached the cached content is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class KyMWebContentTest {
    private support.TestServer standIn;
    private ContentServer server;
    private KymWebLinkExtender extender;
    private String url;
    private Context context;

    @Before
    public void pointAtStandIn() throws Exception {
        standIn = new support.TestServer();
        server = standIn.server;
        int port = standIn.port;
        AppContainer container = AppContainer.getInstance();
        extender = container.linkExtender;
        // the partner address the app reads from R.string.web_content_url, at this stand-in's port
        url = "http://127.0.0.1:" + port + ContentServer.REST_PREFIX + "webcontent";
        Resources base = container.context.getResources();
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.web_content_url ? url : super.getString(id);
            }
        };
        context = new ContextWrapper(container.context) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        container.linkExtender = new KymWebLinkExtender(context);
        new File(StorageHelper.cacheDirectory(KyMWebViewerLayout.CACHE_DIRECTORY), PageType.HOME.value).delete();
    }

    @After
    public void restore() {
        AppContainer.getInstance().linkExtender = extender;
        standIn.stop();
    }

    private static KyMWebViewerLayout panel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KyMWebViewerLayout layout = new KyMWebViewerLayout(activity);
        activity.setContentView(layout);
        assertEquals(View.VISIBLE, layout.getVisibility());
        return layout;
    }

    @Test
    public void topNewsPanelShowsThePartnerContentAndItsLinkOpensTheViewer() throws Exception {
        standIn.registerDevice().startMain();
        KyMWebViewerLayout[] shown = new KyMWebViewerLayout[1];
        int height = (int) (120 * Density.scale);
        assertTrue(support.TestServer.await(() -> (shown[0] = standIn.controller.get().findViewById(R.id.web_content)) != null
                && shown[0].webView.getLayoutParams().height == height));
        KyMWebViewerLayout layout = shown[0];
        String html = Shadows.shadowOf(layout.webView).getLastLoadDataWithBaseURL().data;
        assertEquals("<p>home </p>", html);
        assertTrue(new File(StorageHelper.cacheDirectory(KyMWebViewerLayout.CACHE_DIRECTORY), PageType.HOME.value).exists());

        // a link of the content that asks for the small viewer
        String link = standIn.restBase() + "webcontent?page=offer&smallview=1";
        assertTrue(Shadows.shadowOf(layout.webView).getWebViewClient().shouldOverrideUrlLoading(layout.webView, link));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(standIn.controller.get().getDialogRouter().getTopFragment() instanceof KymWebViewerFragment);
    }

    @Test
    public void unreachableHostFallsBackToTheCachedContent() throws Exception {
        KyMWebViewerLayout first = panel();
        first.loadPageContent(PageType.HOME, null, 0);
        assertTrue(support.TestServer.await(() -> first.webView.getLayoutParams().height > 0));

        server.stop();
        KyMWebViewerLayout second = panel();
        second.loadPageContent(PageType.HOME, null, 0);
        assertTrue(support.TestServer.await(() -> Shadows.shadowOf(second.webView).getLastLoadDataWithBaseURL() != null));
        assertEquals("<p>home </p>", Shadows.shadowOf(second.webView).getLastLoadDataWithBaseURL().data);
        assertEquals((int) (120 * Density.scale), second.webView.getLayoutParams().height);
    }

    @Test
    public void contentThatIsNotAPanelsCollapsesIt() throws Exception {
        // the host answers, but with a list instead of the panel's content
        url = url.replace("webcontent", "v1/translations/languages");
        AppContainer.getInstance().linkExtender = new KymWebLinkExtender(context);
        KyMWebViewerLayout layout = panel();
        layout.loadPageContent(PageType.HOME, null, 0);
        assertTrue("collapsed", support.TestServer.await(() -> layout.getLayoutParams().height == 0));
    }
}
