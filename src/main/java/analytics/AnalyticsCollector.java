package analytics;

import app.analytics.firebase.AnalyticsTracker;
import reporting.AnalyticsSender;

/** Collects the app's analytics events: the tracker records them and the sender reports them. */
public class AnalyticsCollector {
    public final AnalyticsTracker tracker;
    public final AnalyticsSender sender;

    public AnalyticsCollector(AnalyticsTracker tracker, AnalyticsSender sender) {
        this.tracker = tracker;
        this.sender = sender;
    }
}
