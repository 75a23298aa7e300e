package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** How text highlights are shown: full screen or in place (stored as "show_highlight_full_screen"). */
public final class HighlightSettings {
    public final SharedPreferences preferences;
    public boolean fullScreenHighlight;

    public HighlightSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.fullScreenHighlight = preferences.getBoolean("show_highlight_full_screen", false);
    }
}
