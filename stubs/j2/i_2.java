// Stand-in for an R8-merged holder class of Google libraries: one value b, which is the Context of Play app-update's
// context provider or the AnalyticsConnector of Crashlytics' origin event logger (logEvent = log with origin "clx").
package j2;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class i_2 {
    public final Object b;

    public i_2(Object value) {
        this.b = value;
    }

    public void logEvent(String name, Bundle params) {
        ((AnalyticsConnector) b).logEvent("clx", name, params);
    }
}
