package app.auth2;

import android.text.TextUtils;

import app.settings.UserSettings;
import dates.DateFormats;
import util.Density;

import java.text.SimpleDateFormat;

public final class VersionTracker {
    public static volatile VersionTracker instance;
    public long lastUpdateTime;
    public int lastVersion;
    public UserSettings settingsHelper;
    /** The same settings, under the name the activities use. */
    public UserSettings settings;
    /** The same settings, under the name the reading component injects (app.di.AppComponent). */
    public UserSettings userSettings;
    /** Activities started and not yet stopped; the session ends when it falls to 0. */
    public int startedCount;
    /** When the current session began (ms). */
    public long sessionStart;

    public VersionTracker() {
        Density.component.injectVersionTracker(this);
        UserSettings settings = this.settingsHelper;
        this.settings = settings;
        String installedVersion = settings.preferences.getString("current_version_installed_time", null);
        SimpleDateFormat dateFormat = DateFormats.DEFAULT;
        // The stored pair is rewritten when missing or when its version part differs from the
        // running version name. An unchanged version keeps its stored time.
        if (!TextUtils.isEmpty(installedVersion)) {
            // stored value is "<version>|<install time>"
            String[] parts = installedVersion.split("\\|");
            if (!settings.buildInfo.versionName.equals(parts[0])) {
                settings.applyVersionAndInstallTime();
            }
        } else {
            settings.applyVersionAndInstallTime();
        }
    }

    /**
     * Created lazily on first call; the constructor runs injection and reads preferences.
     */
    public static VersionTracker getInstance() {
        if (instance == null) {
            synchronized (VersionTracker.class) {
                if (instance == null) {
                    instance = new VersionTracker();
                }
            }
        }
        return instance;
    }
}
