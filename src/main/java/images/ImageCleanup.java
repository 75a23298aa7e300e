package images;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/** Frees what image loads hold when their view is recycled. */
public final class ImageCleanup {
    private ImageCleanup() {
    }

    /** Cancels the load into the target and frees its resource; a null target is ignored. */
    public static void clearTarget(Context context, Target<?> target) {
        if (target != null && context != null) {
            Glide.with(context).clear(target);
        }
    }

    /** Stops a load into an image view (or detaches a drawable) that is being recycled. */
    public static void releaseImage(Context context, Object image) {
        if (image instanceof ImageView && context != null) {
            Glide.with(context).clear((ImageView) image);
        } else if (image instanceof Drawable) {
            // Detached from its view, so the recycled view no longer keeps it alive.
            ((Drawable) image).setCallback(null);
        }
    }
}
