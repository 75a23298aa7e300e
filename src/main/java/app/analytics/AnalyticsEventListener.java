package app.analytics;

import android.os.Bundle;

/**
 * Told about each analytics event as it is logged.
 */
public interface AnalyticsEventListener {
    void onEvent(String name, Bundle params);
}
