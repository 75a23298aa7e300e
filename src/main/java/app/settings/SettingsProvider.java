package app.settings;

/** The container's binding for the settings source (AppContainer.settingsProvider). */
public final class SettingsProvider {
}
