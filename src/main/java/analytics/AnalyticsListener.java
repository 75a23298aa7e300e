package analytics;

/** What the app component hands the home screen to report its analytics to (AppComponent.getAnalyticsListener()). */
public interface AnalyticsListener {
}
