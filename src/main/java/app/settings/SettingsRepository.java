package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's stored settings (its default shared preferences). */
public final class SettingsRepository {
    public final SharedPreferences preferences;

    public SettingsRepository(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
