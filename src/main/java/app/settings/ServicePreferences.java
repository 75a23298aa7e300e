package app.settings;

import android.content.SharedPreferences;

import com.evsanor.pressreader.android.core.Service;

/** Remembers the service the user last signed in to, so it is chosen again on the next start. */
public final class ServicePreferences {
    public final SharedPreferences preferences;

    public ServicePreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void update(Service service) {
        if (service != null) {
            preferences.edit().putString("last_service_name", service.name).apply();
        }
    }
}
