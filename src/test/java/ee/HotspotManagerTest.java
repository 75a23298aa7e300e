package ee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import app.auth2.NetworkUtils;
import app.component2.AppContainer;
import support.TestServer;
import io.reactivex.observers.TestObserver;
import app.mirovik.MirovikSponsorship;
import android.util.Pair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWifiInfo;

/** D10: on a sponsored hotspot the status load finds the sponsorship and tells the screens that watch it. */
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
    public void sponsoredHotspotGrantsSponsorship() throws Exception {
        server.signIn("reader1", "reader1-pass");
        connectTo("02:00:00:aa:bb:01");
        HotspotManager hotspots = AppContainer.getInstance().getHotspotManager();
        TestObserver<Pair<MirovikSponsorship, Boolean>> watcher = new TestObserver<>();
        hotspots.statusSubject.subject.subscribe(watcher);

        hotspots.loadHotspotStatus();

        MirovikSponsorship status = hotspots.currentStatus;
        assertTrue(status.isActive());
        assertEquals("77", status.mirovikId);
        assertEquals("Example Cafe", status.mirovikName);
        assertTrue(hotspots.connected);
        assertTrue(hotspots.mirovikEnabled);
        assertEquals(600_000, hotspots.refreshIntervalMs);
        watcher.assertValueCount(1);
        assertTrue(watcher.values().get(0).first.isActive());
    }
}
