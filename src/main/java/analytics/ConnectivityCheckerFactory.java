package analytics;

import javax.inject.Provider;

import app.api.ConnectivityChecker;
import app.settings.AppConfig;

/** Builds a new ConnectivityChecker from the app configuration on every get(). */
public final class ConnectivityCheckerFactory implements Provider {
    public final Provider appConfig;

    public ConnectivityCheckerFactory(Provider appConfig) {
        this.appConfig = appConfig;
    }

    public static ConnectivityCheckerFactory of(Provider appConfig) {
        return new ConnectivityCheckerFactory(appConfig);
    }

    @Override
    public Object get() {
        return new ConnectivityChecker((AppConfig) appConfig.get());
    }
}
