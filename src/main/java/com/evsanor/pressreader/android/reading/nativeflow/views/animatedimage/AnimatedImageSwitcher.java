package com.evsanor.pressreader.android.reading.nativeflow.views.animatedimage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Two stacked images: a new picture can replace the shown one at once or fade in over it, the
 * old one staying behind until the fade ends.
 */
public class AnimatedImageSwitcher extends FrameLayout {
    private final ImageView backgroundImage;
    private final ImageView foregroundImage;

    public AnimatedImageSwitcher(Context context) {
        this(context, null);
    }

    public AnimatedImageSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundImage = new ImageView(context);
        foregroundImage = new ImageView(context);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        foregroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(foregroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the picture at once. */
    public void setDrawable(Drawable drawable) {
        foregroundImage.animate().cancel();
        foregroundImage.setAlpha(1f);
        foregroundImage.setImageDrawable(drawable);
        backgroundImage.setImageDrawable(null);
    }

    /** Fades the picture in over the one shown now. */
    public void setDrawableAnimated(Drawable drawable) {
        foregroundImage.animate().cancel();
        backgroundImage.setImageDrawable(foregroundImage.getDrawable());
        foregroundImage.setImageDrawable(drawable);
        foregroundImage.setAlpha(0f);
        foregroundImage.animate().alpha(1f).setDuration(300L).withEndAction(() -> backgroundImage.setImageDrawable(null)).start();
    }

    public Drawable getBackgroundImage() {
        return backgroundImage.getDrawable();
    }

    public Drawable getForegroundImage() {
        return foregroundImage.getDrawable();
    }
}
