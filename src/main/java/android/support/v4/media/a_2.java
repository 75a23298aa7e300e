package android.support.v4.media;

import android.content.SharedPreferences;

/**
 * Helpers that R8 outlined from the app's data classes and settings code: one hash step of a
 * generated hashCode, and the write of one boolean preference.
 */
public final class a_2 {

    private a_2() {
    }

    /** One step of a data-class hashCode: (hash + value's hash) * multiplier; a null value adds 0. */
    public static int b(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    /** Stores one boolean under key: prefs.edit().putBoolean(key, value).apply(). */
    public static void g(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
