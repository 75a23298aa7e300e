package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own key-value store (update marks of the catalog and similar bookkeeping). */
public final class PreferencesStore {
    public final SharedPreferences prefs;
    /** The same preferences as {@link #prefs}. */
    public final SharedPreferences sharedPreferences;

    public PreferencesStore(Context context) {
        this.prefs = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
        this.sharedPreferences = this.prefs;
    }
}
