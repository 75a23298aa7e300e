// Stand-in for the ad network SDK (none is served here): the view of a banner is a plain container that
// carries the banner's ad unit (its tag) in place of the network's ad; the network always fills the unit.
package advertising;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdItem;

/** Makes the views that show ads. */
public final class AdvertisementFramework {

    public View createView(Context context, AdItem.Banner banner) {
        FrameLayout container = new FrameLayout(context);
        container.setTag(banner.unitId);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    /**
     * The banner's view for a screen that hides the banner's place when no ad fills it (onFailed); the
     * stand-in fills every unit, so onFailed never runs.
     */
    public View createAdView(Context context, AdItem.Banner banner, kotlin.jvm.functions.Function0<kotlin.Unit> onFailed) {
        return createView(context, banner);
    }
}
