/*
 * Receives the loaded background drawable for a NewspaperViewHolder and shows it on the holder's
 * AnimatedImageSwitcher, either animated or plain. ImageLoadConsumer creates it and keeps it in
 * holder.imageTarget, so a later load or recycle can clear it.
 */
package homefeed2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.t0_2;

import java.util.Objects;

public final class DrawableReadyCallback extends s4.h_2 {
    public final boolean animated;
    public final NewspaperViewHolder holder;

    public DrawableReadyCallback(NewspaperViewHolder holder, boolean animated) {
        this.holder = holder;
        this.animated = animated;
    }

    @Override
    public final void c(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawableImage = (Drawable) obj;
        // This branch runs only if no earlier result has set the bounds. For example, a 1200x800
        // drawable sets right=1200 and bottom=800, and updateLayout then sizes the list from that
        // ratio.
        if (holder.imageBounds.width() == 0 || holder.imageBounds.height() == 0) {
            holder.imageBounds.right = drawableImage.getIntrinsicWidth();
            holder.imageBounds.bottom = drawableImage.getIntrinsicHeight();
            holder.updateLayout();
        }
        if (animated) {
            holder.background.setDrawableAnimated(drawableImage);
        } else {
            holder.background.setDrawable(drawableImage);
            final View v = holder.background;
            Objects.requireNonNull(v);
            v.post(new t0_2(v, 10));
        }
    }
}
