package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

/** A small persistent key-value store (one shared-preferences file per store). */
public class CacheStore {
    public final SharedPreferences preferences;

    public CacheStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return this.preferences.getString(key, null);
    }

    public void put(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }

    public void clear() {
        this.preferences.edit().clear().apply();
    }
}
