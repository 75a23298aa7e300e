package app.analytics.firebase;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import com.comscore.Analytics;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.oem.Main;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import support.TestServer;

/**
 * A12: comScore is started with the app, and an article the signed-in reader opens from Main reaches it as a
 * screen view carrying the user's id.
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
}
