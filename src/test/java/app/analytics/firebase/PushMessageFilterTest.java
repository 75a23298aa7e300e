package app.analytics.firebase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.component2.AppContainer;
import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Only messages that Braze sent are handed to Braze; others are left to the app. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageFilterTest {
    private BrazePushHandler handler;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Braze.Companion.setOutboundNetworkRequestsOffline(true);
        Braze.Companion.configure(context, new BrazeConfig.Builder().setApiKey("test-api-key").build());
        handler = new BrazePushHandler(context, AppContainer.getInstance().userSettings.preferences);
    }

    @Test
    public void brazeMessageIsHandled() {
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("_ab", "true").addData("t", "New issue").addData("a", "The Daily Example is out").build();
        assertTrue(handler.handleMessage(message));
    }

    @Test
    public void otherMessageIsNotHandled() {
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "New issue").build();
        assertFalse(handler.handleMessage(message));
    }
}
