package tracking;

import app.settings.AppConfig;

/** Reports the reader's activity through the app's activity tracker, as the configuration allows. */
public class ActivityReporter {
    public final AppConfig appConfig;
    public final ActivityTracker activityTracker;

    public ActivityReporter(AppConfig appConfig, ActivityTracker activityTracker) {
        this.appConfig = appConfig;
        this.activityTracker = activityTracker;
    }
}
