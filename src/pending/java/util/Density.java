package util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Display measures, read from the resources at start (init) and again on each configuration
 * change (update): the density (dp to px factor, as scale and density), the screen layout size
 * class, and the sizes of the screen and the system bars.
 */
public final class Density {
    /** Pixels per dp. */
    public static float scale = 1.0f;
    /** The same factor as scale. */
    public static float density = 1.0f;
    /** Configuration screen layout size: 1 small, 2 normal, 3 large, 4 xlarge. */
    public static int screenLayoutSize = Configuration.SCREENLAYOUT_SIZE_NORMAL;
    /** The same class as screenLayoutSize. */
    public static int screenSize = Configuration.SCREENLAYOUT_SIZE_NORMAL;
    /** Density bucket rounded to a whole factor (1 mdpi, 2 xhdpi, 3 xxhdpi, ...). */
    public static int zoomLevel = 1;
    private static int smallestWidthDp = 320;
    /** The app component the reading views and feeds are injected from (set when it is built). */
    public static app.component2.ReadingComponent component;
    /** The same component, under the name the popups use. */
    public static app.component2.ReadingComponent injector;

    /** Puts the text on the clipboard under the label and, when a message is given, toasts it. */
    public static void copyToClipboard(Context context, String label, String text, String message) {
        android.content.ClipboardManager clipboard =
                (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText(label, text));
        }
        if (message != null && !message.isEmpty()) {
            android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static void setComponent(app.component2.ReadingComponent readingComponent) {
        component = readingComponent;
        injector = readingComponent;
    }

    private Density() {
    }

    public static void init(Context context) {
        update(context);
    }

    public static void update(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        scale = metrics.density;
        density = metrics.density;
        screenLayoutSize = configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        screenSize = screenLayoutSize;
        zoomLevel = Math.max(1, Math.round(metrics.density));
        smallestWidthDp = configuration.smallestScreenWidthDp;
    }

    /** A tablet: the shorter side is at least 600dp. */
    public static boolean isTablet() {
        return smallestWidthDp >= 600;
    }

    /** A large or extra large screen layout. */
    public static boolean isLargeScreen() {
        return screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** The whole screen in pixels, system bars included. */
    public static Point screenSize(Context context) {
        Point size = new Point();
        Display display = display(context);
        if (display != null) {
            display.getRealSize(size);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    public static Point getScreenSize(Context context) {
        return screenSize(context);
    }

    /** The part of the screen apps can use, in pixels. */
    public static Point displaySize(Context context) {
        Point size = new Point();
        Display display = display(context);
        if (display != null) {
            display.getSize(size);
        } else {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    public static Point getDisplaySize(Context context) {
        return displaySize(context);
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    /** Space to keep free at the bottom for the navigation bar. */
    public static int bottomInset(Context context) {
        return getNavigationBarHeight(context);
    }

    private static Display display(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm != null ? wm.getDefaultDisplay() : null;
    }

    private static int systemDimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
