package advertising;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.AdItem;

/**
 * Makes the views that show ads. No ad SDK is part of this build, so a banner gets a plain
 * container of the banner's size that carries its ad unit (its tag) and shows no ad content.
 */
public final class AdvertisementFramework {

    public View createView(Context context, AdItem.Banner banner) {
        FrameLayout container = new FrameLayout(context);
        container.setTag(banner.unitId);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }

    /**
     * The banner's view for a screen that hides the banner's place when no ad fills it: with no ad
     * SDK nothing ever fills it, so onFailed runs once the view is attached to its thread.
     */
    public View createAdView(Context context, AdItem.Banner banner, kotlin.jvm.functions.Function0<kotlin.Unit> onFailed) {
        View view = createView(context, banner);
        if (onFailed != null) {
            view.post(onFailed::invoke);
        }
        return view;
    }
}
