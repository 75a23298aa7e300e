package ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import java.util.concurrent.TimeUnit;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * D10: with hotspots on in the build's features, a title's order screen watches the hotspot status, and on a
 * sponsored hotspot the status load finds the sponsorship.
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

    @Test
    public void orderScreenFindsTheSponsoredHotspot() throws Exception {
        TestServer.syncCatalog(server.signIn("reader1", "reader1-pass"));
        connectTo("02:00:00:aa:bb:01");
        server.startMain();
        HotspotManager hotspots = AppContainer.getInstance().getHotspotManager();
        OemOrderFragmentTest.openTitle(server, "n001").requireView().findViewById(R.id.publication_hub_title).performClick();
        assertFalse(hotspots.currentStatus.isActive());

        assertTrue(TestServer.await(() -> server.router().getTopFragment() instanceof OrderFragment));
        // the screen's watch asks for the status after the manager's 250 ms delay
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertTrue(TestServer.await(() -> hotspots.currentStatus.isActive()));
        MirovikSponsorship status = hotspots.currentStatus;
        assertEquals("77", status.mirovikId);
        assertEquals("Example Cafe", status.mirovikName);
        assertTrue(hotspots.connected);
        assertTrue(hotspots.mirovikEnabled);
        assertEquals(600_000, hotspots.refreshIntervalMs);
    }
}
