package links;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import app.api.BaseUrlLoader;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;
import feed.FeedFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/** Which route a link's path leads to, asking the server where a publication is named. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRoutesTest {
    private TestServer standIn;
    private DeepLinkHandler handler;

    @Before
    public void setUp() throws Exception {
        standIn = new TestServer();
        AppContainer container = AppContainer.getInstance();
        Service service = container.getAuthorizationManager().load();
        BaseUrlLoader.loadBaseUrls(container.context, false);
        container.serviceManager.setCurrentService(service);
        handler = new DeepLinkHandler(container.appConfig, container.library, container.appConfig.oemBuildParams, new FeedFactory());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    private DeepLinkItem.Route route(String link) {
        return (DeepLinkItem.Route) handler.handle(Uri.parse(link)).blockingGet();
    }

    @Test
    public void publicationLinkResolvesToItsTitle() {
        DeepLinkItem.Route item = route("https://links.example/us/the-daily-example/2026-12-16/textview?ref=mail");
        Uri route = item.uri;
        assertEquals("publication", item.getName());
        assertEquals("n001", route.getQueryParameter("cid"));
        assertEquals("textview", route.getQueryParameter("mode"));
        assertEquals("mail", route.getQueryParameter("ref"));
    }

    @Test
    public void unknownPublicationFallsBackToTheCatalog() {
        assertEquals("publications", route("https://links.example/us/no-such-paper").getName());
    }

    @Test
    public void profileLinkOpensTheChannel() {
        DeepLinkItem.Route item = route("https://links.example/@editors/saved");
        Uri route = item.uri;
        assertEquals("channel", item.getName());
        assertEquals("editors", route.getQueryParameter("profileId"));
        assertEquals("saved", route.getQueryParameter("bookmarkId"));
    }
}
