package analytics;

import android.content.Context;

import app.accountsettings.AccountSettingsMigrationRunner;
import app.analytics.firebase.AnalyticsTracker;
import app.api.ConnectivityChecker;
import app.component2.AppModule;
import app.settings.AccountManager;
import app.settings.AppConfig;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Merged provider of the app component's settings and analytics bindings; kind picks the result,
 * each get() builds a new object (the component scopes them with DoubleCheck where it must):
 * 0 the analytics tracker (dependency: the provider of the set of analytics dispatchers, checked to exist),
 * 1 the device account settings of the app context (dependency: the context provider),
 * 2 the connectivity checker of the configuration (dependency: the AppConfig provider; see create),
 * 4 the account-settings migrations run after a sign-in (dependency: the AppModule).
 */
public final class SettingsProvider implements Provider {
    public final Object dependency;
    public final int kind;

    public SettingsProvider(Object dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    /** The connectivity checker binding over the configuration. */
    public static SettingsProvider create(Provider appConfig) {
        return new SettingsProvider(appConfig, 2);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(((Provider) this.dependency).get(), "analytics dispatchers");
                return new AnalyticsTracker();
            case 1: {
                Context context = (Context) ((Provider) this.dependency).get();
                Objects.requireNonNull(context, "context");
                return new AccountManager(context);
            }
            case 2: {
                AppConfig appConfig = (AppConfig) ((Provider) this.dependency).get();
                Objects.requireNonNull(appConfig, "appConfiguration");
                return new ConnectivityChecker(appConfig);
            }
            case 4:
                Objects.requireNonNull((AppModule) this.dependency);
                return new AccountSettingsMigrationRunner();
            default:
                throw new IllegalStateException("SettingsProvider: no binding of kind " + this.kind);
        }
    }
}
