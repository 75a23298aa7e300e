package images;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Stops image loads into a view (and the image views inside it) and frees what they hold. */
public final class ImageLoader {
    /** The one loader (its members are static); for screens that hold it as a field. */
    public static final ImageLoader INSTANCE = new ImageLoader();

    /** Whether this loader loads images (the shared one does). */
    public final boolean enabled;

    private ImageLoader() {
        this.enabled = true;
    }

    public ImageLoader(imageloading.ImageConfig.Builder config) {
        this.enabled = config.enabled;
    }

    public static void clear(Context context, View view) {
        if (view == null) {
            return;
        }
        if (view instanceof ImageView) {
            Glide.with(context.getApplicationContext()).clear(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clear(context, group.getChildAt(i));
            }
        }
    }
}
