package bookmarks;

import androidx.lifecycle.ViewModel;

import app.analytics.firebase.AnalyticsTracker;
import app.settings.AppConfig;

/** The view model of the bookmarks screen (AppComponent2's view model map): the tracker and configuration it reads. */
public final class BookmarksViewModel extends ViewModel {
    public final AnalyticsTracker analytics;
    public final AppConfig appConfig;

    public BookmarksViewModel(AnalyticsTracker analytics, AppConfig appConfig) {
        this.analytics = analytics;
        this.appConfig = appConfig;
    }
}
