package settings;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.settings.UserSettings;

/**
 * Provides the user settings of the app context; the configuration and the device account
 * settings must exist first (the settings are read against them), so both are resolved and
 * checked. A new UserSettings on each get() (AppComponent scopes it with DoubleCheck).
 */
public final class UserSettingsProvider implements Provider<UserSettings> {
    public final Provider<Context> context;
    public final Provider appConfig;
    public final Provider accountManager;

    public UserSettingsProvider(Provider context, Provider appConfig, Provider accountManager) {
        this.context = context;
        this.appConfig = appConfig;
        this.accountManager = accountManager;
    }

    @Override
    public UserSettings get() {
        Context context = this.context.get();
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(this.appConfig.get(), "appConfiguration");
        Objects.requireNonNull(this.accountManager.get(), "generalInfo");
        return new UserSettings(context);
    }
}
