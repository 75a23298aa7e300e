package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.AdPlacement;
import ads.AdPosition;
import ads.AdUnit;
import app.component2.AppContainer;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * E14: the stored ad configuration is read back as the ad units of each placement (banner, inline
 * and interstitial units). The ad network SDK is a stand-in, so the test stops at the units.
 */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    @Test
    public void configBecomesUnitsPerPlacement() throws Exception {
        AdConfigFile file = new AdConfigFile(AppContainer.getInstance().context, "ads_config.json");
        file.save("{\"config\": ["
                + "{\"placement\": \"article\", \"position\": \"bottom\", \"unitId\": \"a-bottom\"},"
                + "{\"placement\": \"feed\", \"position\": \"inline\", \"unitId\": \"f-inline\", \"inlinePosition\": 4},"
                + "{\"placement\": \"article\", \"unitId\": \"a-full\", \"interstitialFirst\": 2,"
                + " \"interstitialBetween\": 5, \"interstitialPerSession\": 3, \"interstitialSizes\": \"320x480,300x250\"}"
                + "]}");

        Map<AdPlacement, List<AdUnit>> units = file.load().blockingGet();

        assertEquals(Arrays.asList(AdPlacement.ARTICLE, AdPlacement.FEED), Arrays.asList(units.keySet().toArray()));
        List<AdUnit> article = units.get(AdPlacement.ARTICLE);
        assertEquals(2, article.size());
        assertTrue(article.get(0) instanceof AdUnit.BannerUnit);
        assertEquals(AdPosition.BOTTOM, article.get(0).position);
        // a unit without a position is an interstitial
        AdUnit.Interstitial full = (AdUnit.Interstitial) article.get(1);
        assertEquals(AdPosition.INTERSTITIAL, full.position);
        assertEquals(2, full.first);
        assertEquals(5, full.between);
        assertEquals(3, full.perSession);
        assertEquals(Arrays.asList(new Pair<>(320, 480), new Pair<>(300, 250)), full.sizes);
        AdUnit.Inline inline = (AdUnit.Inline) units.get(AdPlacement.FEED).get(0);
        assertEquals("f-inline", inline.unitId);
        assertEquals(4, inline.inlinePosition);
    }
}
