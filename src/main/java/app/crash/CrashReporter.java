package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Owns the crash files and answers whether the previous run crashed.
 */
public final class CrashReporter {
    public final CrashFiles files;

    public CrashReporter(CrashFiles files) {
        this.files = files;
    }

    /** Runs the marker check on the given executor. */
    public Future<Boolean> checkPreviousCrash(ExecutorService executor) {
        return executor.submit(new CrashMarkerCheck(this));
    }
}
