package imageloading;

import android.content.Context;

/** The settings an image loader is made with. */
public final class ImageConfig {

    private ImageConfig() {
    }

    public static final class Builder {
        public final Context context;
        /** Whether images are loaded at all. */
        public boolean enabled;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
