package sessionstore;

import android.content.SharedPreferences;

/** Keeps the usage session's id and last activity in preferences. */
public final class SessionRepository {
    private static final String KEY_ID = "session_id";
    private static final String KEY_LAST_ACTIVE = "session_last_active";

    public String loadId(SharedPreferences preferences) {
        return preferences.getString(KEY_ID, null);
    }

    public long loadLastActive(SharedPreferences preferences) {
        return preferences.getLong(KEY_LAST_ACTIVE, 0L);
    }

    public void save(SharedPreferences preferences, String id, long lastActive) {
        preferences.edit().putString(KEY_ID, id).putLong(KEY_LAST_ACTIVE, lastActive).apply();
    }
}
