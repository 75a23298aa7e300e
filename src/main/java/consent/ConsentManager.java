package consent;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

/**
 * Passes the user's data-collection consent (the settings switch, PermissionCheckListener kind 1)
 * on to analytics: collection runs, and analytics and ad storage are granted, only while allowed.
 */
public final class ConsentManager {

    /** The user's answer. */
    public enum Action {
        ALLOWED,
        DENIED
    }

    public final Context context;

    public ConsentManager(Context context) {
        this.context = context;
    }

    public void updateConsent(Action action) {
        boolean allowed = action == Action.ALLOWED;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        analytics.setAnalyticsCollectionEnabled(allowed);
        FirebaseAnalytics.ConsentStatus status = allowed ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED;
        Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consent = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
        consent.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, status);
        consent.put(FirebaseAnalytics.ConsentType.AD_STORAGE, status);
        analytics.setConsent(consent);
    }
}
