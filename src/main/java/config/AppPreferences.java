package config;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's own flags (first launch, splash, onboarding), kept in the "app_preferences" file. */
public final class AppPreferences {
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean("is_first_launch", true);
    }

    public void setFirstLaunch(boolean firstLaunch) {
        prefs.edit().putBoolean("is_first_launch", firstLaunch).apply();
    }
}
