package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import support.TestServer;

/**
 * E14: the ad configuration Main's start loads (banner, inline and interstitial units) puts its article
 * banner below an article opened from top news. The ad network is a stand-in that fills every unit.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private TestServer device;

    @After
    public void stop() {
        device.stop();
        AppContainer.getInstance().context.deleteFile("ads_config.json");
    }

    @Test
    public void articleFromTopNewsShowsTheConfiguredBanner() throws Exception {
        new AdConfigFile(AppContainer.getInstance().context, "ads_config.json").save("{\"config\": ["
                + "{\"placement\": \"feed\", \"position\": \"inline\", \"unitId\": \"f-inline\", \"inlinePosition\": 4},"
                + "{\"placement\": \"article\", \"unitId\": \"a-full\", \"interstitialFirst\": 2,"
                + " \"interstitialBetween\": 5, \"interstitialPerSession\": 3, \"interstitialSizes\": \"320x480,300x250\"},"
                + "{\"placement\": \"article\", \"position\": \"bottom\", \"unitId\": \"a-bottom\"}"
                + "]}");
        device = new TestServer().registerDevice().startMain();
        assertTrue(TestServer.await(() -> AppContainer.getInstance().adsRepository.getAd(ads.BannerPlacement.ARTICLE, ads.AdPosition.BOTTOM) != null));
        ViewGroup holder = device.openFeedArticle("Council approves new bridge").requireView().findViewById(R.id.banner_holder_bottom);
        assertEquals(1, holder.getChildCount());
        assertEquals("a-bottom", holder.getChildAt(0).getTag());
        assertTrue(holder.isShown());
    }
}
