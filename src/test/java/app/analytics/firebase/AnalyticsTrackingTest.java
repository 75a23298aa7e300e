package app.analytics.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.Service;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import support.TestServer;

/**
 * A12: the app's analytics tracker sends its events to comScore as flat maps, and after a sign-in
 * they carry the signed-in user's id. comScore's engine is native and can't run here: a shadow of its
 * entry point (Analytics.notifyViewEvent) records what reaches it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTrackingTest.ShadowComScore.class)
public class AnalyticsTrackingTest {

    /** Records the events handed to comScore. */
    @Implements(com.comscore.Analytics.class)
    public static class ShadowComScore {
        static final List<Map<String, String>> views = new CopyOnWriteArrayList<>();

        /** The engine's set-up (native) is left out. */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected static void notifyViewEvent(Map<String, String> labels) {
            views.add(new HashMap<>(labels));
        }
    }

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        ShadowComScore.views.clear();
        server = new TestServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void afterASignInEventsCarryTheUsersId() throws Exception {
        Service service = server.signIn("reader1", "reader1-pass");
        String userId = service.getUserId();
        assertNotNull("the profile gave no user id", userId);
        AnalyticsTracker tracker = AppContainer.getInstance().crashReporter;
        assertTrue(TestServer.await(() -> userId.equals(tracker.userProperties.get("userid"))));

        tracker.trackAccounts();

        assertFalse("nothing reached comScore", ShadowComScore.views.isEmpty());
        Map<String, String> event = ShadowComScore.views.get(ShadowComScore.views.size() - 1);
        assertEquals("screen_view", event.get("name"));
        assertEquals("Accounts", event.get("screen_name"));
        assertEquals("PR_Accounts", event.get("screen_class"));
        assertEquals(userId, event.get("userid"));
    }
}
