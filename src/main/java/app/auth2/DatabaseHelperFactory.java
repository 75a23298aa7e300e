package app.auth2;

import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import javax.inject.Provider;

import app.settings.AppConfig;

/**
 * Provides the app's database helper over the app context, under the configured database name
 * (the one ServiceManager uses, "Newsstand" when none is set); the user settings, account
 * settings and configuration are resolved and checked first. AppComponent scopes it.
 */
public final class DatabaseHelperFactory implements Provider<DatabaseHelper> {
    public final Provider<Context> context;
    public final Provider userSettings;
    public final Provider accountManager;
    public final Provider appConfig;

    public DatabaseHelperFactory(Provider context, Provider userSettings, Provider accountManager, Provider appConfig) {
        this.context = context;
        this.userSettings = userSettings;
        this.accountManager = accountManager;
        this.appConfig = appConfig;
    }

    @Override
    public DatabaseHelper get() {
        Context context = this.context.get();
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(this.userSettings.get(), "userSettings");
        Objects.requireNonNull(this.accountManager.get(), "generalInfo");
        Objects.requireNonNull(this.appConfig.get(), "appConfiguration");
        return new DatabaseHelper(context, TextUtils.isEmpty(AppConfig.databaseName) ? "Newsstand" : AppConfig.databaseName);
    }
}
