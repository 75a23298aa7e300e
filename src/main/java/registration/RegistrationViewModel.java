package registration;

import androidx.lifecycle.ViewModel;

import analytics.AnalyticsTracker2;

/** The sign-in / registration screen's model; sign-ins are reported to analytics. */
public final class RegistrationViewModel extends ViewModel {
    public final AnalyticsTracker2 analytics;

    public RegistrationViewModel(AnalyticsTracker2 analytics) {
        this.analytics = analytics;
    }
}
