package app.di;

import app.component2.AppContainer;
import navigation.ActivityTracker;

/** Hands screens the app-wide objects they look up (the navigation controller). */
public final class Injector {
    private static final Injector INSTANCE = new Injector();

    private Injector() {
    }

    public static Injector getInstance() {
        return INSTANCE;
    }

    /** The app's analytics tracker. */
    public app.analytics.firebase.AnalyticsTracker getAnalytics() {
        return AppContainer.getInstance().analytics;
    }

    /** The user's settings, the reading ones among them (font size step, ...). */
    public app.settings.UserSettings getReaderSettings() {
        return AppContainer.getInstance().getUserSettings();
    }

    /** The app's cache of downloaded lists, which the settings' "clear cache" empties. */
    public cache.CollectionsCache getCacheService() {
        return AppContainer.getInstance().getCache();
    }

    /** The navigation controller that opens screens on the routers. */
    public ActivityTracker getPageController() {
        return AppContainer.getInstance().getNavigationController();
    }
}
