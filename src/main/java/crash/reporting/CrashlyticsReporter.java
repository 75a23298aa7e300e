/*
 * Reports a throwable to the component fetched from d_2.c(). Errors raised while fetching or
 * reporting are caught and handed to ju.a_2.a.d instead of propagating.
 */
package crash.reporting;

import e9.d_2;

import j9.f_2;

import java.util.Objects;

import pp.i_2;

public final class CrashlyticsReporter implements ExceptionReporter {
    @Override
    public final void recordException(Throwable e) {
        i_2.f(e, "e");
        try {
            f_2 crashlytics = d_2.c().b(f_2.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            crashlytics.a(e);
        } catch (Throwable reportError) {
            ju.a_2.a.d(reportError);
        }
    }
}
