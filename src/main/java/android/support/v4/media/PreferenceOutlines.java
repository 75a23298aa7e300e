package android.support.v4.media;

import android.content.SharedPreferences;

/** Outlined write of one boolean preference. */
public final class PreferenceOutlines {

    private PreferenceOutlines() {
    }

    /** prefs.edit().putBoolean(key, value).apply(). */
    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
