package app.analytics.firebase;

import crash.reporting.CrashlyticsReporter;

/**
 * Error end of a background step whose failure the user is not told about: the error is logged
 * and recorded as a non-fatal crash report. Its success end does nothing with the value.
 */
public final class FirebaseLogger implements io.reactivex.functions.Consumer<Object> {
    public static final FirebaseLogger INSTANCE = new FirebaseLogger();

    private final CrashlyticsReporter reporter = new CrashlyticsReporter();

    private FirebaseLogger() {
    }

    @Override
    public void accept(Object value) {
        if (value instanceof Throwable) {
            ju.a_2.a((Throwable) value);
            reporter.recordException((Throwable) value);
        }
    }
}
