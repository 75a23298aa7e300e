package logging;

import android.util.Log;

/**
 * Log of the crash-reporting parts, written to logcat under one tag.
 */
public final class CrashLog {
    public static final CrashLog DEFAULT = new CrashLog("CrashReporting");

    private final String tag;

    public CrashLog(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
