package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends prepared events to Firebase Analytics. */
public final class FirebaseLogger {
    public final FirebaseAnalytics analytics;

    public FirebaseLogger(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    /**
     * Logs the builder's event. With copy set the parameters are sent as a copy, so the builder
     * can go on collecting for a later event.
     */
    public void logEvent(x5.d_2 builder, boolean copy) {
        Bundle params = copy ? new Bundle(builder.params) : builder.params;
        this.analytics.logEvent(builder.name, params);
    }
}
