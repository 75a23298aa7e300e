package app.analytics.firebase;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import app.component2.AppContainer;
import com.comscore.Analytics;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;

import java.lang.reflect.Proxy;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import hub.HubFragmentTest;
import support.TestServer;

/**
 * comScore is started with the app, and an article the signed-in reader opens from Main reaches it as a
 * screen view carrying the user's id; the app's analytics calls reach Firebase too.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackingTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        Analytics.views.clear();
        server = new TestServer().registerDevice();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anOpenedArticleReachesComScoreWithTheUsersId() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        String userId = service.getUserId();
        assertNotNull("the profile gave no user id", userId);
        try (ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup()) {
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/s?article_id=700001")));
            assertTrue("comScore was not started", Analytics.isStarted());
            assertTrue("no article view reached comScore", TestServer.await(() -> {
                for (Map<String, String> view : Analytics.views) {
                    if ("PR_Article".equals(view.get("screen_class")) && userId.equals(view.get("userid"))) {
                        return true;
                    }
                }
                return false;
            }));
        }
    }

    /** The catalog the reader opens from Main's Catalog tab reaches both trackers, comScore and Firebase. */
    @Test
    public void anOpenedCatalogReachesComScoreAndFirebase() throws Exception {
        List<String> firebaseCalls = watchFirebase();
        server.startMain();
        HubFragmentTest.openHub(server);
        assertTrue("the catalog did not reach comScore", TestServer.await(() -> Analytics.views.stream().anyMatch(view -> "PR_Catalog".equals(view.get("screen_class")))));
        assertTrue("the catalog did not reach Firebase", firebaseCalls.contains("trackCatalog"));
    }

    /** Next in the article pager (a move between articles) reaches Firebase's story navigation (BE_Stories_Navigate). */
    @Test
    public void articleNavigationReachesFirebase() throws Exception {
        List<String> firebaseCalls = watchFirebase();
        server.startMain();
        server.openFeedArticle("Council approves new bridge").contentBinding().bNext.performClick();
        assertTrue("the move did not reach Firebase", TestServer.await(() -> firebaseCalls.contains("trackStoryNavigation")));
    }

    /** An article the paid reader shares with the article tools' Share reaches comScore and Firebase (PR_Shared). */
    @Test
    public void aSharedArticleReachesComScoreAndFirebase() throws Exception {
        List<String> firebaseCalls = watchFirebase();
        server.pay("reader1", null);
        server.signIn("reader1", "reader1-pass");
        server.startMain().openFeedArticle("Council approves new bridge").requireView().findViewById(com.pacificmagazines.newidea.R.id.tools_share_icon).performClick();
        assertTrue("the share did not reach comScore", TestServer.await(() -> Analytics.views.stream().anyMatch(view -> "PR_Shared".equals(view.get("name")))));
        assertTrue("the share did not reach Firebase", firebaseCalls.contains("trackShare"));
    }

    /** Firebase keeps its events to itself here: its tracker is watched on the way in (the names of the calls it gets). */
    private List<String> watchFirebase() {
        List<String> firebaseCalls = new CopyOnWriteArrayList<>();
        List<analytics.AnalyticsTracker2> trackers = AppContainer.getInstance().crashReporter.trackers;
        analytics.AnalyticsTracker2 firebase = AppContainer.getInstance().firebaseTracker;
        trackers.set(trackers.indexOf(firebase), (analytics.AnalyticsTracker2) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{analytics.AnalyticsTracker2.class}, (proxy, method, args) -> {
                    firebaseCalls.add(method.getName());
                    return method.invoke(firebase, args);
                }));
        return firebaseCalls;
    }
}
