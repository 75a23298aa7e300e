package colors;

import android.graphics.Color;

/** Makes a tint lighter so the picture under it stays visible (half way to white, alpha kept). */
public final class ColorAdjuster {
    private ColorAdjuster() {
    }

    public static int adjust(int color) {
        int red = (Color.red(color) + 255) / 2;
        int green = (Color.green(color) + 255) / 2;
        int blue = (Color.blue(color) + 255) / 2;
        return Color.argb(Color.alpha(color), red, green, blue);
    }
}
