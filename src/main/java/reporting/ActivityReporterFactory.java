package reporting;

import java.util.Objects;

import javax.inject.Provider;

import app.settings.AppConfig;
import tracking.ActivityReporter;
import tracking.ActivityTracker;
import viewbinding.ViewBindings;

/**
 * Provides the activity reporter from the ViewBindings module: built anew on each get() from the
 * configuration and the activity tracker (AppComponent wraps it in DoubleCheck).
 */
public final class ActivityReporterFactory implements Provider<ActivityReporter> {
    public final ViewBindings module;
    public final Provider<AppConfig> appConfig;
    public final Provider<ActivityTracker> activityTracker;

    public ActivityReporterFactory(ViewBindings module, Provider appConfig, Provider activityTracker) {
        this.module = module;
        this.appConfig = appConfig;
        this.activityTracker = activityTracker;
    }

    @Override
    public ActivityReporter get() {
        Objects.requireNonNull(module);
        AppConfig appConfig = this.appConfig.get();
        ActivityTracker activityTracker = this.activityTracker.get();
        Objects.requireNonNull(appConfig, "appConfiguration");
        Objects.requireNonNull(activityTracker, "activityTracker");
        return new ActivityReporter(appConfig, activityTracker);
    }
}
