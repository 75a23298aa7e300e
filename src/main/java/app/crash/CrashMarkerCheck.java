/*
 * Returns true when a crash marker file exists, deleting it so later checks see it only once.
 * Otherwise it returns true only if a last crash was read and the settings allow it.
 */
package app.crash;

import common.LogHolder;

import java.util.concurrent.Callable;

public final class CrashMarkerCheck implements Callable<Boolean> {
    public final CrashReporter owner;

    @Override
    public final Boolean call() throws Exception {
        CrashFiles files = owner.files;
        if (files.markerHolder.getMarkerFile().exists()) {
            LogHolder.crashLog.log("Found previous crash marker.");
            files.markerHolder.getMarkerFile().delete();
            return true;
        }
        String readLastCrash = files.readLastCrash();
        return Boolean.valueOf(readLastCrash != null && files.settings.isAllowed(readLastCrash));
    }

    public CrashMarkerCheck(CrashReporter owner) {
        this.owner = owner;
    }
}
