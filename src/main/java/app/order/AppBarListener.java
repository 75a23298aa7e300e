package app.order;

import com.google.android.material.appbar.AppBarLayout;

import app.binding.OrderBinding;

/**
 * Phone order screen: as the app bar scrolls away, the cover follows it up by at most topPadding
 * (the masthead toolbar's offset) and fades out with the bar.
 */
public final class AppBarListener implements AppBarLayout.OnOffsetChangedListener {
    public final OrderBinding binding;
    public final float topPadding;

    public AppBarListener(OrderBinding binding, float topPadding) {
        this.binding = binding;
        this.topPadding = topPadding;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        float fraction = range > 0 ? Math.min(1f, Math.abs(verticalOffset) / (float) range) : 0f;
        binding.orderThumbnail.setTranslationY(-Math.min(topPadding, Math.abs(verticalOffset)));
        binding.orderThumbnail.setAlpha(1f - fraction);
    }
}
