package app;

import analytics.AnalyticsEvents;
import app.analytics.firebase.AnalyticsTracker;
import di.DaggerOemComponent;
import di.DiHolder;

/** The app-wide objects that code outside the injected screens reads, taken from the component in DiHolder. */
public final class AppComponents {

    public final Analytics analytics;

    private AppComponents(AnalyticsTracker tracker) {
        this.analytics = new Analytics(tracker);
    }

    /** The components of the running app; throws while Application.onCreate has not yet made the component. */
    public static AppComponents get() {
        DaggerOemComponent component = (DaggerOemComponent) DiHolder.container.component;
        if (component == null) {
            throw new IllegalStateException("The app component is not made yet");
        }
        return new AppComponents(component.eventTrackerProvider.get());
    }

    /** Sends single-field events to the app's tracker. */
    public static final class Analytics {
        private final AnalyticsTracker tracker;

        Analytics(AnalyticsTracker tracker) {
            this.tracker = tracker;
        }

        public void track(AnalyticsEvents.FeatureRequestField field, String value) {
            tracker.trackCustomEvent("feature_request", field.value, value, null);
        }
    }
}
