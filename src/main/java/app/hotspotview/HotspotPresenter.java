package app.hotspotview;

import ee.HotspotManager;

/** What the hotspot screens show comes from the hotspot manager (status and sponsorship). */
public final class HotspotPresenter {
    public final HotspotManager hotspotManager;

    public HotspotPresenter(HotspotManager hotspotManager) {
        this.hotspotManager = hotspotManager;
    }
}
