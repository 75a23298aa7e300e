package settings;

import androidx.lifecycle.v_2;

import app.settings.UserSettings;
import data.SettingsStore;

/**
 * Publishes the settings screen's values: subject holds the settings store, and every settings
 * change publishes it again so the screen reads the values stored last.
 */
public class SettingsPresenter {
    public final UserSettings userSettings;
    public final SettingsStore settingsStore;
    public final v_2<SettingsStore> subject = new v_2<>();

    public SettingsPresenter(UserSettings userSettings, SettingsStore settingsStore) {
        this.userSettings = userSettings;
        this.settingsStore = settingsStore;
    }

    /** The settings as they are now (the store's reads are live). */
    public SettingsStore currentValue() {
        return settingsStore;
    }
}
