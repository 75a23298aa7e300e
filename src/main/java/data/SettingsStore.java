package data;

import android.content.Context;
import android.content.SharedPreferences;

import com.pacificmagazines.newidea.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiRequest;
import app.settings.AppConfig;
import app.settings.UserSettings;

/**
 * The values the settings screen shows and changes: which rows the build offers (from the build
 * configuration) and the user's choices (in the user settings' preferences). Reads are live, so a
 * row shows what was stored last.
 */
public class SettingsStore {
    static final String KEY_DEBUG_MODE = "debug_mode";
    static final String KEY_SERVER_MODE = "debug_mode.server_mode";
    static final String KEY_START_SCREEN = "start_screen";
    static final String KEY_DATA_ACCESS = "data_access_wifi";
    static final String KEY_RECEIVE_NOTIFICATIONS = "receive_notifications";
    static final String KEY_INTERNAL_STORAGE = "internal_storage";
    static final String KEY_ACCORDION = "accordion";
    static final String KEY_ZOOM_FIT = "zoom_fit";
    static final String KEY_BLOCK_MODE = "block_mode";
    static final String KEY_TTS = "local_tts";
    static final String KEY_FULL_SCREEN = "full_screen";
    static final String KEY_FULL_SCREEN_HIGHLIGHT = "full_screen_highlight";
    static final String KEY_DOWNLOADS_FOLDER = "downloads_folder";
    static final String KEY_VERSION_TAPS = "version_sequence_taps";

    public final Context context;
    public final UserSettings userSettings;
    public final AppConfig appConfig;
    public final SharedPreferences preferences;

    public SettingsStore(Context context, UserSettings userSettings, AppConfig appConfig) {
        this.context = context;
        this.userSettings = userSettings;
        this.appConfig = appConfig;
        this.preferences = userSettings.preferences;
    }

    /** The app's name as the settings texts show it. */
    public String getTitle() {
        return this.appConfig.appName != null ? this.appConfig.appName : this.context.getString(R.string.app_name);
    }

    // ---- debug ----

    /** The debug section is offered once the version row's tap sequence was entered. */
    public boolean canShowDebugSection() {
        return this.preferences.getInt(KEY_VERSION_TAPS, 0) > 0 || isDebugMode();
    }

    public void onVersionSequenceTapped() {
        this.preferences.edit().putInt(KEY_VERSION_TAPS, this.preferences.getInt(KEY_VERSION_TAPS, 0) + 1).apply();
    }

    public boolean isDebugMode() {
        return this.preferences.getBoolean(KEY_DEBUG_MODE, false);
    }

    /** Debug mode also decides which server the requests go to (the stored server mode). */
    public void setDebugMode(boolean enabled) {
        this.preferences.edit().putBoolean(KEY_DEBUG_MODE, enabled).commit();
        ApiRequest.serverMode = enabled ? this.preferences.getString(KEY_SERVER_MODE, "Productive") : "Productive";
    }

    /** Forgets what the hotspot feature stored (sponsorship, notified networks). */
    public void resetHotspot() {
        this.userSettings.getPrefs("Hotspot").edit().clear().apply();
    }

    public void resetOnboardingStage() {
        this.userSettings.reset();
    }

    public void resetCustomerSkipped() {
        this.preferences.edit().remove("customer_skipped").apply();
    }

    // ---- general ----

    public boolean isHotspotEnabled() {
        return this.appConfig.hotspots != null && this.appConfig.hotspots.enabled;
    }

    public int getStartScreen() {
        return this.preferences.getInt(KEY_START_SCREEN, 0);
    }

    public void setStartScreen(int position) {
        this.preferences.edit().putInt(KEY_START_SCREEN, position).apply();
    }

    /** Days after which downloaded issues are removed; below 1 means never. */
    public int getAutoDeleteIssues() {
        return this.userSettings.getCleanupPeriod();
    }

    public void setAutoDeleteIssues(int days) {
        this.userSettings.setCleanupPeriod(days);
    }

    public boolean isDataAccess() {
        return this.preferences.getBoolean(KEY_DATA_ACCESS, false);
    }

    public void setDataAccess(boolean wifiOnly) {
        this.preferences.edit().putBoolean(KEY_DATA_ACCESS, wifiOnly).apply();
    }

    public boolean isReceiveNotifications() {
        return this.preferences.getBoolean(KEY_RECEIVE_NOTIFICATIONS, true);
    }

    public void setReceiveNotifications(boolean receive) {
        this.preferences.edit().putBoolean(KEY_RECEIVE_NOTIFICATIONS, receive).apply();
    }

    public boolean isInternalStorage() {
        return this.userSettings.isInternalStorage();
    }

    public void setInternalStorage(boolean internal) {
        this.preferences.edit().putBoolean(KEY_INTERNAL_STORAGE, internal).apply();
    }

    public boolean isAccordion() {
        return this.preferences.getBoolean(KEY_ACCORDION, false);
    }

    public void setAccordion(boolean accordion) {
        this.preferences.edit().putBoolean(KEY_ACCORDION, accordion).apply();
    }

    /** Clearing data is offered unless the build keeps everything offline. */
    public boolean canCleanup() {
        return this.appConfig.offlineConfig == null || !this.appConfig.offlineConfig.disabled;
    }

    /** The folder downloads go to, or null for the default storage. */
    public File getDownloadsFolder() {
        String path = this.preferences.getString(KEY_DOWNLOADS_FOLDER, null);
        return path == null ? null : new File(path);
    }

    /** The storage chosen for downloads, or null while the default one is used. */
    public File getCurrentStorage() {
        return getDownloadsFolder();
    }

    public void setDownloadsFolder(File folder) {
        SharedPreferences.Editor editor = this.preferences.edit();
        if (folder == null) {
            editor.remove(KEY_DOWNLOADS_FOLDER);
        } else {
            editor.putString(KEY_DOWNLOADS_FOLDER, folder.getAbsolutePath());
        }
        editor.apply();
    }

    // ---- reading ----

    public boolean canUseDarkMode() {
        return this.appConfig.featureFlags.isThemeSwitchingEnabled;
    }

    public List<String> getAvailableThemes() {
        ArrayList<String> names = new ArrayList<>();
        for (UserSettings.Theme theme : UserSettings.Theme.values()) {
            names.add(themeName(theme));
        }
        return names;
    }

    public int getSelectedThemePosition() {
        return this.userSettings.getTheme();
    }

    public String getThemeName() {
        UserSettings.Theme[] themes = UserSettings.Theme.values();
        int position = getSelectedThemePosition();
        return themeName(themes[Math.max(0, Math.min(position, themes.length - 1))]);
    }

    public void setTheme(int position) {
        this.userSettings.setTheme(position);
    }

    private String themeName(UserSettings.Theme theme) {
        switch (theme) {
            case DARK:
                return this.context.getString(R.string.theme_dark);
            case LIGHT:
                return this.context.getString(R.string.theme_light);
            default:
                return this.context.getString(R.string.theme_system);
        }
    }

    public boolean canUseZoomFit() {
        return this.appConfig.settingsOptions.isSmartZoomEnabled;
    }

    public boolean shouldUseZoomFit() {
        return this.preferences.getBoolean(KEY_ZOOM_FIT, true);
    }

    public void setUseZoomFit(boolean use) {
        this.preferences.edit().putBoolean(KEY_ZOOM_FIT, use).apply();
    }

    public boolean canUseBlockMode() {
        return this.appConfig.featureFlags.isSmartFlowEnabled;
    }

    public boolean shouldUseBlockMode() {
        return this.preferences.getBoolean(KEY_BLOCK_MODE, false);
    }

    public void setUseBlockMode(boolean use) {
        this.preferences.edit().putBoolean(KEY_BLOCK_MODE, use).apply();
    }

    public boolean canUseTts() {
        return this.appConfig.settingsOptions.isLocalTTSAvailable;
    }

    public boolean shouldUseTts() {
        return this.preferences.getBoolean(KEY_TTS, this.appConfig.readingSettings.localTTSDefault);
    }

    public void setUseTts(boolean use) {
        this.preferences.edit().putBoolean(KEY_TTS, use).apply();
    }

    public boolean canUseFullScreen() {
        return this.appConfig.settingsOptions.isFullscreenEnabled;
    }

    public boolean shouldUseFullScreen() {
        return this.preferences.getBoolean(KEY_FULL_SCREEN, false);
    }

    public void setUseFullScreen(boolean use) {
        this.preferences.edit().putBoolean(KEY_FULL_SCREEN, use).apply();
    }

    public boolean canUseFullScreenHighlight() {
        return this.appConfig.settingsOptions.isFullscreenHighlightsEnabled;
    }

    public boolean shouldUseFullScreenHighlight() {
        return this.preferences.getBoolean(KEY_FULL_SCREEN_HIGHLIGHT, false);
    }

    public void setUseFullScreenHighlight(boolean use) {
        this.preferences.edit().putBoolean(KEY_FULL_SCREEN_HIGHLIGHT, use).apply();
    }

    public boolean canUseSleepModePostponement() {
        return this.appConfig.settingsOptions.isPostponeSleepEnabled;
    }

    public List<String> getAvailableSleepModePostponementOptions() {
        ArrayList<String> options = new ArrayList<>();
        for (String title : this.userSettings.getSleepTimeoutTitles()) {
            options.add(title);
        }
        return options;
    }

    public int getSleepModePostponementSelectedOption() {
        return this.userSettings.getSleepTimeoutIndex();
    }

    public void setSleepModePostponementOption(int position) {
        this.userSettings.setSleepTimeoutIndex(position);
    }

    public String getSleepModePostponementDescription() {
        List<String> options = getAvailableSleepModePostponementOptions();
        int position = getSleepModePostponementSelectedOption();
        return position >= 0 && position < options.size() ? options.get(position) : "";
    }

    public boolean canShowTranslation() {
        return this.appConfig.featureFlags.translationEnabled;
    }

    // ---- about ----

    public boolean canShowAboutSection() {
        return this.appConfig.settingsOptions.isInfoEnabled;
    }

    public boolean canShowForPublisher() {
        return !this.appConfig.appMode.isSmartEdition;
    }

    public String getCurrentVersion() {
        return this.userSettings.buildInfo.versionName;
    }
}
