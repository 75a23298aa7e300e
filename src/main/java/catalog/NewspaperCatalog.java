package catalog;

import ee.HotspotManager;

/** The catalog of the publication screens, with the hotspot status that decides which titles are free. */
public final class NewspaperCatalog {
    public final HotspotManager hotspotManager;

    public NewspaperCatalog(HotspotManager hotspotManager) {
        this.hotspotManager = hotspotManager;
    }
}
