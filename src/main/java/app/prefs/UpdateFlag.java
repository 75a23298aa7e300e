package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the device's advertising and vendor ids still have to be sent as changed
 * (force-update-ids): pending until cleared after the first send, and again after {@link #set()}.
 */
public class UpdateFlag {
    private static final String KEY = "force_update_ids";
    private final SharedPreferences prefs;

    public UpdateFlag(Context context) {
        this.prefs = context.getSharedPreferences("update_flag", Context.MODE_PRIVATE);
    }

    public boolean isPending() {
        return prefs.getBoolean(KEY, true);
    }

    public void set() {
        prefs.edit().putBoolean(KEY, true).apply();
    }

    public void clear() {
        prefs.edit().putBoolean(KEY, false).apply();
    }
}
