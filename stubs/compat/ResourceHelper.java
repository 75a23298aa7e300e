// Stand-in for androidx.core.content.ContextCompat's resource getters under the readable alias compat.ResourceHelper
// (Drawables.get = getDrawable, Colors.get = getColor).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static final class Drawables {
        private Drawables() {
        }

        public static Drawable get(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class Colors {
        private Colors() {
        }

        public static int get(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
