package app.crash;

import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The files the crash reporter keeps: the marker written while a crash is handled and the record
 * of the last crash, with the settings that say whether a crash may be reported.
 */
public final class CrashFiles {
    public final MarkerHolder markerHolder;
    public final Settings settings;
    private final File lastCrashFile;

    public CrashFiles(File dir, SharedPreferences preferences) {
        this.markerHolder = new MarkerHolder(new File(dir, "crash_marker"));
        this.lastCrashFile = new File(dir, "last_crash");
        this.settings = new Settings(preferences);
    }

    /** The last crash record, or null when there is none or it can't be read. */
    public String readLastCrash() {
        if (!lastCrashFile.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(lastCrashFile)) {
            byte[] data = new byte[(int) lastCrashFile.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            String text = new String(data, 0, read, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? null : text;
        } catch (IOException e) {
            return null;
        }
    }

    public static final class MarkerHolder {
        private final File markerFile;

        public MarkerHolder(File markerFile) {
            this.markerFile = markerFile;
        }

        public File getMarkerFile() {
            return markerFile;
        }
    }

    /** Reporting is on unless turned off, and a crash already reported is not reported again. */
    public static final class Settings {
        private final SharedPreferences preferences;

        public Settings(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public boolean isAllowed(String crash) {
            return preferences.getBoolean("crash_reporting_enabled", true)
                    && !crash.equals(preferences.getString("last_reported_crash", null));
        }
    }
}
