package defaults;

import app.settings.AppConfig;

/** Where the settings of the app build are kept once AppConfig has read them; null before that. */
public final class SettingsHolder {

    public static volatile AppConfig.Settings settings;

    private SettingsHolder() {
    }
}
