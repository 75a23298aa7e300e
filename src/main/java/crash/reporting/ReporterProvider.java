/*
 * A Provider that returns a new CrashlyticsReporter on each get(), with one shared provider kept
 * in SingletonHolder.
 */
package crash.reporting;

import javax.inject.Provider;

public final class ReporterProvider implements Provider {

    public static final class SingletonHolder {
        public static final ReporterProvider instance = new ReporterProvider();
    }

    @Override
    public final Object get() {
        return new CrashlyticsReporter();
    }
}
