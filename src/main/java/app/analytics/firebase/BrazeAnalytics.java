package app.analytics.firebase;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Braze helpers kept with the analytics: a stored value that is pushed to Braze only when it
 * changes.
 */
public final class BrazeAnalytics {
    public static final Companion Companion = new Companion();

    private BrazeAnalytics() {
    }

    public static final class Companion {
        /**
         * Stores value under key; when it differs from the stored one, runs onChanged after
         * storing.
         */
        public void updatePreference(SharedPreferences preferences, String key, String value, Function0<?> onChanged) {
            String old = preferences.getString(key, null);
            if (value == null ? old == null : value.equals(old)) {
                return;
            }
            preferences.edit().putString(key, value).apply();
            onChanged.invoke();
        }
    }
}
