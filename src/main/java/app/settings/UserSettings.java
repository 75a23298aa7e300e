package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.evsanor.pressreader.android.core.Service;

import java.util.LinkedHashSet;
import java.util.Set;

import app.auth2.ServiceManager;
import app.autotranslate.LanguagePair;

/**
 * The user's own settings, kept in the app's shared preferences: theme, idle (sleep) timeout,
 * offline mode, consent, onboarding, auto-translation pairs and the subscription sync state.
 * {@code storage} and {@code prefs} are other names the callers use for the same settings.
 */
public class UserSettings {

    public enum Theme {
        LIGHT,
        DARK,
        SYSTEM
    }

    /** The idle timeouts offered (ms); 0 keeps the screen on. */
    public static final long[] SLEEP_TIMEOUTS = {0L, 60_000L, 300_000L, 600_000L, 1_800_000L};

    /** The settings of the running app (set by the first UserSettings made). */
    public static UserSettings INSTANCE;

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final UserSettings storage;

    /** Time without input after which the reading screen may turn off (ms); 0 keeps it on. */
    public long idleTimeout;

    /** How the local catalog is kept up to date. */
    public static final class SyncConfig {
        /** Age after which the catalog of a service is fetched again (ms). */
        public long staleMs;
    }

    /** Automatic delivery of new issues while on a sponsored hotspot or offline-ready. */
    public static final class OfflinePolicy {
        public boolean enabled;
    }

    public final SyncConfig syncConfig = new SyncConfig();
    public final OfflinePolicy offlinePolicy = new OfflinePolicy();

    public UserSettings(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String name = AppConfig.databaseName != null ? AppConfig.databaseName : "Newsstand";
        this.preferences = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefs = this.preferences;
        this.storage = this;
        this.buildInfo = BuildInfo.of(this.context);
        this.appInfo = new AppInfo(this.buildInfo.versionName);
        this.usagePreferences = this.context.getSharedPreferences("usage", Context.MODE_PRIVATE);
        this.singleTapZoom = this.preferences.getBoolean("single_tap_zoom", false);
        this.tablet = this.context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        this.idleTimeout = this.preferences.getLong("sleep_timeout", 300_000L);
        this.syncConfig.staleMs = this.preferences.getLong("catalog_stale_ms", 86_400_000L);
        this.offlinePolicy.enabled = this.preferences.getBoolean("auto_download", false);
        if (INSTANCE == null) {
            INSTANCE = this;
        }
    }

    // ---- theme ----

    /** The theme as a Theme ordinal. */
    /** Whether articles open in the new article view ("new_article_view", off by default). */
    /** The read-aloud speed in percent (50, 100, 150 or 200), as the radio screen stores it. */
    public int playbackRate() {
        return preferences.getInt("playback_rate_v2", 100);
    }

    public boolean isNewArticleView() {
        return preferences.getBoolean("new_article_view", false);
    }

    /** The reader's text size step away from the default (see text.FontSizeController). */
    public int getFontSizeStep() {
        return text.FontSizeController.INSTANCE.getStep();
    }

    /** The text size step as the position of a slider centred on the default size (0). */
    public int getPosition() {
        return getFontSizeStep();
    }

    public int getTheme() {
        return preferences.getInt("theme", Theme.LIGHT.ordinal());
    }

    public void setTheme(int theme) {
        preferences.edit().putInt("theme", theme).apply();
    }

    public boolean isDarkTheme(Context context) {
        int theme = getTheme();
        if (theme == Theme.DARK.ordinal()) {
            return true;
        }
        if (theme == Theme.SYSTEM.ordinal()) {
            int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            return mode == Configuration.UI_MODE_NIGHT_YES;
        }
        return false;
    }

    // ---- account ----

    /** True when the current service has a signed-in account. */
    public boolean isAccountActive() {
        ServiceManager manager = ServiceManager.instance;
        if (manager == null) {
            return false;
        }
        Service service = manager.getCurrentService();
        return service != null && manager.isAuthorized(service);
    }

    public boolean isLoggedIn() {
        return isAccountActive();
    }

    // ---- modes and consent ----

    public boolean isOfflineMode() {
        return preferences.getBoolean("offline_mode", false);
    }

    /** Mobile data may be used: the Data access switch (Wi-Fi only) is off, so a large download there is asked for. */
    public boolean isEnabled() {
        return !isDownloadOverWifiOnly();
    }

    public void setConsentGiven(boolean given) {
        preferences.edit().putBoolean("GdprAccepted", given).apply();
    }

    public boolean isConsentGiven() {
        return preferences.getBoolean("GdprAccepted", false);
    }

    public boolean isCommentAllowed() {
        return preferences.getBoolean("comment_allowed", false);
    }

    // ---- onboarding ----

    public boolean isOnboardingCompleted() {
        return preferences.getBoolean("is_onboarding_passed", false);
    }

    public void markCompleted() {
        preferences.edit().putBoolean("is_onboarding_passed", true).putBoolean("need_show_onboarding", false).apply();
    }

    /** Forgets the onboarding progress, so it is offered again. */
    public void reset() {
        preferences.edit().remove("is_onboarding_passed").putBoolean("need_show_onboarding", true).apply();
    }

    /** Ends the session's set-up: the onboarding is offered again and the subscriptions are synced anew. */
    public void clear() {
        reset();
        setSyncState(false, false);
    }

    // ---- subscription sync ----

    public void setSyncState(boolean synced, boolean inProgress) {
        preferences.edit().putBoolean("subscriptions_synced", synced).putBoolean("subscriptions_sync_in_progress", inProgress).apply();
    }

    /** Whether the reader holds a subscription to the title (a synced row of the subscriptions table). */
    public boolean hasAccess(String cid) {
        app.auth2.DatabaseHelper database = app.auth2.DatabaseHelper.instance;
        if (cid == null || database == null) {
            return false;
        }
        android.database.Cursor cursor = database.getDatabase().rawQuery("SELECT 1 FROM subscriptions WHERE cid = ? LIMIT 1", new String[]{cid});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    // ---- auto translation ----

    /** The stored "from-to" language pairs; a new set each call. */
    public Set<LanguagePair> getAutoTranslationPairs() {
        Set<LanguagePair> pairs = new LinkedHashSet<>();
        Set<String> values = preferences.getStringSet("auto_translation_pairs", null);
        if (values != null) {
            for (String value : values) {
                int dash = value.indexOf('-');
                if (dash > 0 && dash < value.length() - 1) {
                    pairs.add(new LanguagePair(value.substring(0, dash), value.substring(dash + 1)));
                }
            }
        }
        return pairs;
    }

    public void removeAutoTranslationPair(LanguagePair pair) {
        Set<LanguagePair> pairs = getAutoTranslationPairs();
        if (pairs.remove(pair)) {
            Set<String> values = new LinkedHashSet<>();
            for (LanguagePair item : pairs) {
                values.add(item.toString());
            }
            preferences.edit().putStringSet("auto_translation_pairs", values).apply();
        }
    }

    // ---- idle timeout and cleanup ----

    public String[] getSleepTimeoutTitles() {
        return context.getResources().getStringArray(com.pacificmagazines.newidea.R.array.sleep_timeout_titles);
    }

    public int getSleepTimeoutIndex() {
        for (int i = 0; i < SLEEP_TIMEOUTS.length; i++) {
            if (SLEEP_TIMEOUTS[i] == idleTimeout) {
                return i;
            }
        }
        return 0;
    }

    public void setSleepTimeoutIndex(int index) {
        idleTimeout = SLEEP_TIMEOUTS[Math.max(0, Math.min(index, SLEEP_TIMEOUTS.length - 1))];
        preferences.edit().putLong("sleep_timeout", idleTimeout).apply();
    }

    /** Days after which downloaded issues are removed; 0 keeps them. */
    public int getCleanupPeriod() {
        return preferences.getInt("cleanup_period", 0);
    }

    public void setCleanupPeriod(int days) {
        preferences.edit().putInt("cleanup_period", days).apply();
    }

    // ---- version, usage and other stores ----

    /** The installed build: its version name and code (from the package manager). */
    public static final class BuildInfo {
        public final String versionName;
        public final long versionCode;

        public BuildInfo(String versionName, long versionCode) {
            this.versionName = versionName;
            this.versionCode = versionCode;
        }

        public static BuildInfo of(Context context) {
            try {
                android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return new BuildInfo(info.versionName != null ? info.versionName : "", info.versionCode);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                return new BuildInfo("", 0);
            }
        }
    }

    /** The app version reported with crash and usage data. */
    public static final class AppInfo {
        public final String version;

        public AppInfo(String version) {
            this.version = version;
        }
    }

    public BuildInfo buildInfo;
    public AppInfo appInfo;
    /** Counters of what the user did (issue opens, ...). */
    public SharedPreferences usagePreferences;
    /** A single tap zooms the page instead of turning it. */
    public boolean singleTapZoom;

    /** Whether the device is a tablet (smallest width at least 600dp). */
    public final boolean tablet;

    /** Stores "version|install time" of the running build. */
    public void applyVersionAndInstallTime() {
        BuildInfo info = this.buildInfo;
        preferences.edit().putString("current_version_installed_time", info.versionName + "|" + System.currentTimeMillis()).apply();
    }

    /** Tells the preference listeners that the settings changed. */
    public void notifyChanged() {
        preferences.edit().putLong("settings_changed_at", System.currentTimeMillis()).apply();
    }

    /** Another store of the app by name (e.g. "Hotspot"). */
    public SharedPreferences getPrefs(String name) {
        return this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Whether downloads go to the internal storage (else to the external one). */
    public boolean isInternalStorage() {
        return preferences.getBoolean("internal_storage", true);
    }

    /** Issues are downloaded only over Wi-Fi (large downloads over mobile data are not asked for). */
    public boolean isDownloadOverWifiOnly() {
        return preferences.getBoolean("data_access_wifi", false);
    }

    public boolean isDataAccessWifi() {
        return isDownloadOverWifiOnly();
    }
}
