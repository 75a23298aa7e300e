package app.auth;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.accountsettings.AccountSettingsMigrationRunner;
import app.auth2.ServiceManager;
import app.component2.AppModule;
import app.settings.AccountManager;
import app.settings.UserSettings;
import requests.RequestConfig;
import requests.RequestHelper;

/**
 * Builds one of two objects, chosen by the constructor, anew on each get():
 * without a module, the authorization manager (user settings, account settings, services and the
 * account-settings migrations); with the AppModule, the request helper (app context, device
 * information, request configuration).
 */
public final class AuthorizationManagerFactory implements Provider {
    public final AppModule module;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    public AuthorizationManagerFactory(Provider userSettings, Provider accountManager, Provider serviceManager, Provider migrations) {
        this.module = null;
        this.first = userSettings;
        this.second = accountManager;
        this.third = serviceManager;
        this.fourth = migrations;
    }

    public AuthorizationManagerFactory(AppModule module, Provider context, Provider deviceInfo, Provider requestConfig) {
        Objects.requireNonNull(module);
        this.module = module;
        this.first = context;
        this.second = deviceInfo;
        this.third = requestConfig;
        this.fourth = null;
    }

    @Override
    public final Object get() {
        if (this.module == null) {
            return new AuthorizationManager((UserSettings) first.get(), (AccountManager) second.get(), (ServiceManager) third.get(), (AccountSettingsMigrationRunner) fourth.get());
        }
        Context context = (Context) first.get();
        Objects.requireNonNull(context, "context");
        // The device information is bound in the same module; it must exist before requests go out.
        Objects.requireNonNull(second.get(), "deviceInfo");
        RequestConfig requestConfig = (RequestConfig) third.get();
        Objects.requireNonNull(requestConfig, "requestConfig");
        return new RequestHelper(context, requestConfig);
    }
}
