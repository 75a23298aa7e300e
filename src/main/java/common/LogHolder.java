package common;

import logging.CrashLog;

/**
 * The shared logs.
 */
public final class LogHolder {
    public static final CrashLog crashLog = CrashLog.DEFAULT;

    private LogHolder() {
    }
}
