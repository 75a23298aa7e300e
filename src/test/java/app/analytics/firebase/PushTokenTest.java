package app.analytics.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import app.component2.AppContainer;
import app.dispatch2.CallbackDispatcher;
import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.google.android.gms.tasks.Tasks;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import push.PushRegistration;

/**
 * A5: the device's messaging token, once Firebase hands it out, is kept in the preferences and
 * registered with Braze. (Firebase itself can't run here: the test completes its token task.)
 */
@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Braze.Companion.setOutboundNetworkRequestsOffline(true);
        Braze.Companion.configure(context, new BrazeConfig.Builder().setApiKey("test-api-key").build());
    }

    @Test
    public void newTokenIsKeptAndRegisteredWithBraze() {
        SharedPreferences preferences = AppContainer.getInstance().userSettings.preferences;
        PushRegistration registration = new PushRegistration(new BrazePushHandler(context, preferences));
        new CallbackDispatcher(registration, 0).n(Tasks.forResult("token-1"));
        ShadowLooper.idleMainLooper();

        assertEquals("token-1", preferences.getString("pushToken", null));
        assertEquals("token-1", Braze.getInstance(context).getRegisteredPushToken());
    }
}
