package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import app.component2.AppContainer;
import com.braze.Braze;
import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import support.TestServer;

/**
 * The app's messaging service, as Firebase starts it, keeps each new token of the device and registers it
 * with Braze, and hands a Braze message on to Braze, which shows it. (Firebase can't run here: the test hands
 * the service the token and the message.) Its tap opens the app.
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (instrumenting the app's push classes makes one): Braze keeps one instance and one worker thread
// per class loader, and the instance another test's app made may still be starting up for that app after it is gone, and
// then take nothing from this one (in a full run it once held no token after a minute).
@Config(instrumentedPackages = "push")
public class MessagingServiceTest {

    @Test
    public void tokensAndMessagesReachBraze() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // nothing answers Braze's API on this machine: its requests stay on the device
        Braze.Companion.setOutboundNetworkRequestsOffline(true);
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        assertNotNull("no messaging service in the manifest", context.getPackageManager().resolveService(event, 0));
        MessagingService service = Robolectric.buildService(MessagingService.class, event).create().get();

        service.onNewToken("token-1");
        ShadowLooper.idleMainLooper();
        assertEquals("token-1", AppContainer.getInstance().userSettings.preferences.getString("pushToken", null));
        // Braze keeps the token on its own thread
        assertTrue("Braze has no token", TestServer.await(() -> "token-1".equals(Braze.getInstance(context).getRegisteredPushToken())));

        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("_ab", "true").addData("t", "New issue").addData("a", "The Daily Example is out").build());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("Braze showed nothing", TestServer.await(() -> !shadowOf(notifications).getAllNotifications().isEmpty()));
        // its tap goes to Braze's trampoline, which the manifest declares
        Intent tap = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertNotNull("the tap reaches no activity", context.getPackageManager().resolveActivity(tap, 0));
        // and Braze opens the app there
        Robolectric.buildActivity(com.braze.push.NotificationTrampolineActivity.class, tap).setup();
        assertTrue("the tap opens nothing", TestServer.await(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return started != null && com.evsanor.pressreader.android.oem.Main.class.getName().equals(started.getComponent().getClassName());
        }));
    }
}
