package hotspot;

/**
 * Watches the hotspot (sponsored network) status for screens. The callbacks receive the status as
 * an android.util.Pair of (MirovikSponsorship, Boolean), the same pair that
 * ee.HotspotManager.observeStatus hands out.
 */
public final class HotspotWatcher {
    private HotspotWatcher() {
    }

    /** A status listener that takes the pair untyped (screens cast its parts). */
    public interface HotspotStatusCallback extends fo.e_2<Object> {
        @Override
        void accept(Object status);
    }
}
