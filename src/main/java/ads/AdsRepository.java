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

    /**
     * Asks the server for the ad configuration and stores it (the stored one stays when it can't be
     * had), then replaces the ads with the banners of the stored configuration (off the main thread).
     */
    public void load(app.ads.AdConfigFile file, com.evsanor.pressreader.android.core.Service service) {
        file.fetch(service).onErrorComplete().andThen(file.load()).subscribe(units -> {
            clear();
            for (List<AdUnit> placed : units.values()) {
                for (AdUnit unit : placed) {
                    for (BannerPlacement placement : BannerPlacement.values()) {
                        if (unit instanceof AdUnit.Standard && placement.name().equals(unit.placement.name())) {
                            add(new AdItem.Banner(unit.unitId, placement, unit.position));
                        }
                    }
                }
            }
        }, error -> ju.a_2.a.e(error, "AdsRepository"));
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
