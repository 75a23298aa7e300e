/*
 * Starts the background image loads for a NewspaperViewHolder once a background URL string
 * arrives. It clears the holder's two previous targets. If the image size is still unknown, it
 * first sends a small probe request whose ImageSizeTarget only records the size, and it builds a
 * thumbnail URL. The main request uses the ThumbnailSource given at construction, with the
 * thumbnail request attached. It hands its result to a DrawableReadyCallback together with the
 * main-thread executor. The holder keeps both targets so later loads can clear them.
 */
package homefeed2;

import android.content.Context;
import android.text.TextUtils;

import app.update.Helpers;
import images.ImageCleanup;
import app.api.ImageUrls;
import thumbnails.ThumbnailSource;

public final class ImageLoadConsumer implements fo.e_2 {

    public final NewspaperViewHolder holder;
    public final Context context;
    public final ThumbnailSource thumbnailSource;
    public final boolean animated;

    public ImageLoadConsumer(NewspaperViewHolder holder, Context context, ThumbnailSource thumbnailSource, boolean animated) {
        this.holder = holder;
        this.context = context;
        this.thumbnailSource = thumbnailSource;
        this.animated = animated;
    }

    @Override
    public final void accept(Object o) {
        String bgImageUrl = (String) o;
        // A null or empty URL returns at once and leaves the current targets and image untouched.
        if (!TextUtils.isEmpty(bgImageUrl)) {

            // Each previous target is cleared and its field nulled before a new one is stored, so
            // each field refers only to the current load.
            ImageCleanup.clearTarget(context, holder.sizeTarget);
            holder.sizeTarget = null;
            ImageCleanup.clearTarget(context, holder.imageTarget);
            holder.imageTarget = null;

            com.bumptech.glide.load.model.GlideUrl thumbnail = null;
            if (holder.imageBounds.width() == 0) {
                // The field is cloned so that changing the size here does not alter it. The local
                // copy hides the field only inside this block.
                ThumbnailSource thumbnailSource = (ThumbnailSource) this.thumbnailSource.clone();
                thumbnailSource.size = Helpers.nearestSmallSize(1);
                com.bumptech.glide.l_2 req = com.bumptech.glide.c_2.e(context)
                        .r(ImageUrls.build(bgImageUrl, thumbnailSource.toParams()));
                ImageSizeTarget target = new ImageSizeTarget(holder);
                req.Q(target, null, req, com.bumptech.glide.util.Executors.mainThreadExecutor());
                holder.sizeTarget = target;

                thumbnailSource.size = Helpers.nearestSmallSize(80);
                thumbnail = ImageUrls.build(bgImageUrl, thumbnailSource.toParams());
            }

            // Outside the block, thumbnailSource is the field again, so the full image keeps the
            // size that loadBackground set (half the control width). When the bounds were already
            // known, thumbnail stays null.
            com.bumptech.glide.l_2 req = com.bumptech.glide.c_2.e(context)
                    .r(ImageUrls.build(bgImageUrl, thumbnailSource.toParams())).c0(com.bumptech.glide.c_2.e(context)
                            .r(thumbnail));
            DrawableReadyCallback callback = new DrawableReadyCallback(holder, animated);
            req.Q(callback, null, req, com.bumptech.glide.util.Executors.mainThreadExecutor());
            holder.imageTarget = callback;
        }
    }
}
