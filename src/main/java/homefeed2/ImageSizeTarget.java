/*
 * Records the intrinsic size of the probe image into the holder's imageBounds and lays the holder
 * out again. Unlike DrawableReadyCallback, it never displays the drawable, and it leaves bounds
 * alone once an earlier result has set them.
 */
package homefeed2;

import android.graphics.drawable.Drawable;

public final class ImageSizeTarget extends s4.h_2 {
    public final NewspaperViewHolder holder;

    public ImageSizeTarget(NewspaperViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void c(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Drawable drawableImage = (Drawable) obj;
        if (holder.imageBounds.width() == 0 || holder.imageBounds.height() == 0) {
            holder.imageBounds.right = drawableImage.getIntrinsicWidth();
            holder.imageBounds.bottom = drawableImage.getIntrinsicHeight();
            holder.updateLayout();
        }
    }
}
