package analytics;

/** Reports what happened on the account screens (registration, sign-in) to the analytics backends. */
public interface AnalyticsService {
    void trackEvent(String name);
}
