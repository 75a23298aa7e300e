package ee;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.component2.AppContainer;
import app.settings.AppConfig;
import support.TestServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An expired sponsorship gives no free access, nor does a network that isn't a hotspot; a build without hotspots asks nothing. */
@RunWith(RobolectricTestRunner.class)
public class HotspotSponsorshipRulesTest {
    private TestServer server;

    @Before
    public void startServer() throws Exception {
        server = new TestServer().withoutAccounts();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void expiredSponsorshipIsNotActive() throws Exception {
        server.signIn("reader1", "reader1-pass");
        HotspotManagerTest.connectTo("02:00:00:aa:bb:02");
        HotspotManager hotspots = AppContainer.getInstance().getHotspotManager();
        hotspots.loadHotspotStatus();
        assertTrue(hotspots.currentStatus.isSponsored());
        assertFalse(hotspots.currentStatus.isActive());
    }

    @Test
    public void otherNetworkIsNotSponsored() throws Exception {
        server.signIn("reader1", "reader1-pass");
        HotspotManagerTest.connectTo("02:00:00:aa:bb:01");
        HotspotManager hotspots = AppContainer.getInstance().getHotspotManager();
        hotspots.loadHotspotStatus();
        HotspotManagerTest.connectTo("02:00:00:cc:dd:09");
        hotspots.loadHotspotStatus();
        assertFalse(hotspots.currentStatus.isSponsored());
        assertFalse(hotspots.currentStatus.isActive());
        assertFalse(hotspots.connected);
    }

    @Test
    public void buildWithoutHotspotsRequestsNothing() throws Exception {
        server.signIn("reader1", "reader1-pass");
        AppConfig config = AppContainer.getInstance().appConfig;
        config.featureFlags.isHotspotsEnable = false;
        config.features = new AppConfig.Features(config.features.darkTheme, config.features.mobileDownloadWarningDisabled, config.featureFlags);
        HotspotManager hotspots = AppContainer.getInstance().getHotspotManager();
        long before = hotspots.lastUpdateTime;
        hotspots.refreshStatus();
        assertFalse(hotspots.refreshing);
        assertTrue(hotspots.lastUpdateTime == before);
    }
}
