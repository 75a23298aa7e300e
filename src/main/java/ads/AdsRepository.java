package ads;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads the app may show, by placement and position (one for the app). Ads are added as the ad
 * configuration names them; getAd gives the first one added for a placement and position, or null
 * when there is none.
 */
public final class AdsRepository {
    private final List<AdItem.Banner> banners = new ArrayList<>();

    public synchronized void add(AdItem.Banner banner) {
        banners.add(banner);
    }

    public synchronized void clear() {
        banners.clear();
    }

    public synchronized AdItem getAd(BannerPlacement placement, AdPosition position) {
        for (AdItem.Banner banner : banners) {
            if (banner.placement == placement && banner.position == position) {
                return banner;
            }
        }
        return null;
    }
}
