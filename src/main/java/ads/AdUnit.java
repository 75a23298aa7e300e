package ads;

import java.util.List;

import com.google.gson.JsonObject;

import kotlin.Pair;

/** An ad slot of the server's ad configuration: the ad unit id, where it goes and its kind. */
public abstract class AdUnit {
    public final String unitId;
    public final AdPlacement placement;
    public final AdPosition position;

    protected AdUnit(String unitId, AdPlacement placement, AdPosition position) {
        this.unitId = unitId;
        this.placement = placement;
        this.position = position;
    }

    /** The group the stored ad configuration hands the unit out under (CallbackDispatcher kind 10): its placement. */
    public AdPlacement getGroup() {
        return placement;
    }

    /** The unit as the ad config file keeps it, the values BackgroundTask kind 1 reads back. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("placement", placement.name());
        json.addProperty("position", position.name());
        json.addProperty("unitId", unitId);
        if (this instanceof Inline) {
            json.addProperty("inlinePosition", ((Inline) this).inlinePosition);
        } else if (this instanceof Interstitial) {
            Interstitial unit = (Interstitial) this;
            json.addProperty("interstitialFirst", unit.first);
            json.addProperty("interstitialBetween", unit.between);
            json.addProperty("interstitialPerSession", unit.perSession);
            StringBuilder sizes = new StringBuilder();
            for (Pair<Integer, Integer> size : unit.sizes) {
                sizes.append(sizes.length() > 0 ? "," : "").append(size.getFirst()).append('x').append(size.getSecond());
            }
            json.addProperty("interstitialSizes", sizes.toString());
        }
        return json;
    }

    /** A banner at the top or bottom. */
    public static class Standard extends AdUnit {
        public Standard(String unitId, AdPlacement placement, AdPosition position) {
            super(unitId, placement, position);
        }
    }

    /** An ad between the items of a list, at inlinePosition. */
    public static class Inline extends AdUnit {
        public final int inlinePosition;

        public Inline(String unitId, AdPlacement placement, AdPosition position, int inlinePosition) {
            super(unitId, placement, position);
            this.inlinePosition = inlinePosition;
        }
    }

    /** A full-screen ad between articles: after the first N, then every M, at most K a session. */
    public static class Interstitial extends AdUnit {
        public final int first;
        public final int between;
        public final int perSession;
        /** The ad sizes allowed, as width x height pairs. */
        public final List<Pair<Integer, Integer>> sizes;

        public Interstitial(String unitId, AdPlacement placement, AdPosition position, int first, int between, int perSession, List<Pair<Integer, Integer>> sizes) {
            super(unitId, placement, position);
            this.first = first;
            this.between = between;
            this.perSession = perSession;
            this.sizes = sizes;
        }
    }

    /** The banner of the ad config file (BackgroundTask kind 1): a Standard unit. */
    public static final class BannerUnit extends Standard {
        public BannerUnit(String unitId, AdPlacement placement, AdPosition position) {
            super(unitId, placement, position);
        }
    }

    /** The inline unit of the ad config file: an Inline unit. */
    public static final class InlineUnit extends Inline {
        public InlineUnit(String unitId, AdPlacement placement, AdPosition position, int inlinePosition) {
            super(unitId, placement, position, inlinePosition);
        }
    }

    /** The interstitial of the ad config file: an Interstitial unit. */
    public static final class InterstitialUnit extends Interstitial {
        public InterstitialUnit(String unitId, AdPlacement placement, AdPosition position, int first, int between, int perSession, List<Pair<Integer, Integer>> sizes) {
            super(unitId, placement, position, first, between, perSession, sizes);
        }
    }
}
