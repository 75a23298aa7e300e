package ads;

/** An ad the repository hands out for a placement and position. */
public abstract class AdItem {
    public final String unitId;
    public final AdPosition position;

    protected AdItem(String unitId, AdPosition position) {
        this.unitId = unitId;
        this.position = position;
    }

    /** A banner ad of an ad unit at a placement. */
    public static final class Banner extends AdItem {
        public final BannerPlacement placement;

        public Banner(String unitId, BannerPlacement placement, AdPosition position) {
            super(unitId, position);
            this.placement = placement;
        }
    }
}
