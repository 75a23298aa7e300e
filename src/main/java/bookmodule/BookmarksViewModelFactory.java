package bookmodule;

import javax.inject.Provider;

import app.analytics.firebase.AnalyticsTracker;
import app.settings.AppConfig;
import bookmarks.BookmarksViewModel;

/** Builds a new BookmarksViewModel from the analytics tracker and the app configuration on every get(). */
public final class BookmarksViewModelFactory implements Provider {
    public final Provider analytics;
    public final Provider appConfig;

    public BookmarksViewModelFactory(Provider analytics, Provider appConfig) {
        this.analytics = analytics;
        this.appConfig = appConfig;
    }

    @Override
    public Object get() {
        return new BookmarksViewModel((AnalyticsTracker) analytics.get(), (AppConfig) appConfig.get());
    }
}
