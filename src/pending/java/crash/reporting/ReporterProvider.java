package crash.reporting;

import bp.a_2;

public final class ReporterProvider implements a_2 {

    public static final class SingletonHolder {
        public static final ReporterProvider instance = new ReporterProvider();
    }

    @Override
    public final Object get() {
        // Every call builds a new reporter. The holder shares only this provider.
        return new CrashlyticsReporter();
    }
}
