package app.security;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the app's private values (tokens, keys) in a store of its own, apart from the settings. */
public final class SecureStore {
    private final SharedPreferences preferences;

    public SecureStore(Context context) {
        this.preferences = context.getSharedPreferences("secure_store", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
