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

    /**
     * Objects that follow the display measures (held weakly, so registering keeps nothing alive):
     * those that are ComponentCallbacks are told the new configuration by {@link #update}.
     */
    public static final Listeners listeners = new Listeners();

    public static final class Listeners {
        private final java.util.Set<Object> registered =
                java.util.Collections.newSetFromMap(new java.util.WeakHashMap<Object, Boolean>());

        public synchronized void register(Object listener) {
            registered.add(listener);
        }

        synchronized java.util.List<Object> snapshot() {
            return new java.util.ArrayList<>(registered);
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
        for (Object listener : listeners.snapshot()) {
            if (listener instanceof android.content.ComponentCallbacks) {
                ((android.content.ComponentCallbacks) listener).onConfigurationChanged(configuration);
            }
        }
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

    /**
     * Whether opening this edition must go through a dispatch (AppContainer.newDispatch): it isn't
     * on the device yet and the activity can ask about the download.
     */
    public static boolean requiresDispatch(app.download.Edition edition, android.app.Activity activity) {
        return !edition.isDownloaded() && activity instanceof app.dispatch2.BaseActivity;
    }

    /** True for a service that works without the server (a device-only, offline account). */
    public static boolean isOffline(com.evsanor.pressreader.android.core.Service service) {
        return service != null && !service.isOnline();
    }

    /**
     * Bookmarks the article on the service (where collections are off, saving keeps a plain
     * bookmark: v1/articles/{id}/bookmark/); the callback gets the answer once it arrives.
     */
    public static co.v_2<com.google.gson.JsonElement> getRelatedArticles(com.evsanor.pressreader.android.core.Service service,
            articles.Article article, io.reactivex.functions.Consumer<com.google.gson.JsonElement> callback) {
        com.evsanor.pressreader.android.core.net.ApiRequest request = new com.evsanor.pressreader.android.core.net.ApiRequest(
                service, String.format("v1/articles/%s/bookmark/", article.getArticleId()));
        request.requireAuth = true;
        return co.v_2.of(request.post().doOnSuccess(callback));
    }

    /**
     * Shows a catalog title's state on its thumbnail: a disabled title is dimmed and takes no
     * taps, a selected one is marked selected.
     */
    public static void bindNewspaper(com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView view,
            com.evsanor.pressreader.android.publications.model.HubItem.Newspaper item) {
        view.setEnabled(item.enabled);
        view.setAlpha(item.enabled ? 1f : 0.4f);
        view.setSelected(item.selected);
    }
}
