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
 * The ad configuration Main's start fetches from the server and stores (banner, inline and interstitial
 * units) puts its article banner below an article opened from top news. The ad network is a stand-in that
 * fills every unit.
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
        device = new TestServer().startMain();
        assertTrue(TestServer.await(() -> AppContainer.getInstance().adsRepository.getAd(ads.BannerPlacement.ARTICLE, ads.AdPosition.BOTTOM) != null));
        ViewGroup holder = device.openFeedArticle("Council approves new bridge").requireView().findViewById(R.id.banner_holder_bottom);
        assertEquals(1, holder.getChildCount());
        assertEquals("a-bottom", holder.getChildAt(0).getTag());
        assertTrue(holder.isShown());
    }
}
