package account.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import support.TestServer;
import com.google.gson.JsonObject;
import com.pacificmagazines.newidea.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DataStore;

/** The e-mail and push switches of account details save the notification settings at the server; push on asks for the permission. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesTest {
    private TestServer host;
    private JsonObject settings;

    @Before
    public void setUp() throws Exception {
        host = new TestServer().startMain();
        com.evsanor.pressreader.android.core.Service service = host.signIn("reader1", "reader1-pass");
        DataStore.Session session = host.server.store.session(service.activationNumber, null);
        settings = session.account.settings;
        // push off, e-mail off at the server before the screen loads them
        settings.addProperty("pushNotificationsEnabled", false);
        settings.addProperty("emailNotificationsEnabled", false);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void emailThenPushSwitchSaveBothAtTheServer() throws Exception {
        AccountDetailsFragment details = AccountDetailsTest.openDetails(host);
        assertTrue("profile loaded", TestServer.await(() -> AccountDetailsTest.state(details).userInfo != null));

        details.requireView().findViewById(R.id.email_notifications).performClick();
        assertTrue("e-mail saved", TestServer.await(() -> settings.get("emailNotificationsEnabled").getAsBoolean()
                && AccountDetailsTest.state(details).userInfo.emailNotificationsEnabled));
        assertEquals(false, settings.get("pushNotificationsEnabled").getAsBoolean());

        details.requireView().findViewById(R.id.push_notifications).performClick();
        assertTrue("push saved", TestServer.await(() -> settings.get("pushNotificationsEnabled").getAsBoolean()));
        // push on while the device hasn't granted notifications: the app asks for the permission
        assertTrue(details.getChildFragmentManager().findFragmentByTag("push_notifications") instanceof app.account3.PushNotificationsFragment);
        assertEquals("the e-mail choice was kept", true, settings.get("emailNotificationsEnabled").getAsBoolean());
    }

    /** The settings part: Account tab → Settings → Notifications turned on asks the device for the permission. */
    @Test
    public void settingsNotificationsSwitchAsksForThePermission() {
        app.account2.AccountFragment hub = host.openAccountHub();
        hub.requireView().findViewById(R.id.account_hub_settings).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        hub.childRouterFragment.getTopFragment().requireView().findViewById(R.id.settings_item_notifications).performClick();
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, org.robolectric.Shadows.shadowOf(host.controller.get())
                .getLastRequestedPermission().requestedPermissions[0]);
    }
}
