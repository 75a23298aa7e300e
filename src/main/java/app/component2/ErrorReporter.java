package app.component2;

import timber.log.Timber;

/**
 * Where handled errors are reported: they are logged with their stack trace (the file log sink
 * keeps them) and counted, so a crash report can tell how many errors the session had.
 */
public final class ErrorReporter {

    private int reported;

    public synchronized void report(Throwable error) {
        if (error == null) {
            return;
        }
        reported++;
        Timber.e(error, "Reported error #%d", reported);
    }

    public void recordException(Throwable error) {
        report(error);
    }

    public synchronized int getReportedCount() {
        return reported;
    }
}
