package ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import app.auth2.NetworkUtils;
import app.component2.AppContainer;
import app.handlers.OemOrderFragmentTest;
import app.order.OrderFragment;
import com.pacificmagazines.newidea.R;
import support.TestServer;
import app.mirovik.MirovikSponsorship;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * With hotspots on in the build's features, Main's start on a sponsored hotspot finds the sponsorship and
 * notifies; a title's order screen watches the status, which withdraws the notification.
 */
@RunWith(RobolectricTestRunner.class)
public class HotspotManagerTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Connects the device's Wi-Fi to the access point bssid (as the code reads it). */
    static void connectTo(String bssid) {
        WifiManager wifi = (WifiManager) NetworkUtils.appContext.getApplicationContext().getSystemService("wifi");
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setBSSID(bssid);
        Shadows.shadowOf(wifi).setConnectionInfo(info);
    }

    /** The notification the hotspot status posted, or null. */
    static android.app.Notification notification() {
        android.app.NotificationManager manager = (android.app.NotificationManager) NetworkUtils.appContext.getSystemService("notification");
        return Shadows.shadowOf(manager).getNotification(11044);
    }

    @Test
    public void startOnSponsoredHotspotNotifies() throws Exception {
        connectTo("02:00:00:aa:bb:01");
        server.startMain();
        HotspotManager hotspots = AppContainer.getInstance().getHotspotManager();
        assertTrue(TestServer.await(() -> notification() != null));
        assertEquals("Read for free at Example Cafe", Shadows.shadowOf(notification()).getContentText());
        MirovikSponsorship status = hotspots.currentStatus;
        assertTrue(status.isActive());
        assertEquals("77", status.mirovikId);
        assertEquals("Example Cafe", status.mirovikName);
        assertTrue(hotspots.connected);
        assertTrue(hotspots.mirovikEnabled);
        assertEquals(600_000, hotspots.refreshIntervalMs);
    }

    @Test
    public void orderScreenShowsTheSponsoredHotspot() throws Exception {
        TestServer.awaitCatalog(server.signIn("reader1", "reader1-pass"));
        connectTo("02:00:00:aa:bb:01");
        server.startMain();
        assertTrue(TestServer.await(() -> notification() != null));
        OemOrderFragmentTest.openTitle(server, "n001").requireView().findViewById(R.id.publication_hub_title).performClick();
        assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof OrderFragment));
        // the screen watches the status it holds, which takes the notification's place
        assertTrue(TestServer.await(() -> notification() == null));
    }
}
