/*
 * javax.inject.Provider that builds a new object on each get from five injected providers,
 * choosing what to build by an integer kind fixed at construction. Kind 0 builds an
 * AccountRegistrationPresenter from the providers in the order of their names. Every other kind
 * builds a SessionManager from the same five providers by position, so there each provider must
 * supply the type that position expects, whatever its field name. The create factory always uses
 * kind 1, so its instances produce SessionManager objects.
 */
package app.presenters;

import analytics.AnalyticsService;

import javax.inject.Provider;

import sl.ServiceProvider;

import app.auth2.ServiceManager;

import session.SessionManager;

import sessionconfig.ConfigProvider;
import sessionconfig.StorageProvider;
import sessionconfig.TimeProvider;

import sessionstore.SessionRepository;

import app.settings.AccountManager;
import app.settings.AppConfig;
import app.settings.UserSettings;

public final class ProviderFactory implements Provider {
    public final Provider analyticsServiceProvider;
    public final Provider appConfigurationProvider;
    public final Provider generalInfoProvider;
    public final Provider userSettingsProvider;
    public final Provider serviceManagerProvider;
    public final int kind;

    @Override
    public final Object get() {
        // The providers are read into locals once, so both branches use them in the same order.
        int selected = this.kind;
        Provider provider = this.serviceManagerProvider;
        Provider provider2 = this.userSettingsProvider;
        Provider provider3 = this.generalInfoProvider;
        Provider provider4 = this.appConfigurationProvider;
        Provider provider5 = this.analyticsServiceProvider;
        switch (selected) {
            case 0:
                // Each get asks every provider again and returns a new presenter.
                return new AccountRegistrationPresenter((AnalyticsService) provider5.get(), (AppConfig) provider4.get(), (AccountManager) provider3.get(), (UserSettings) provider2.get(), (ServiceManager) provider.get());
            default:
                // Here the first provider must supply a SessionRepository, the second a
                // ServiceProvider, the third a ConfigProvider, the fourth a StorageProvider and
                // the fifth a TimeProvider.
                return new SessionManager((SessionRepository) provider5.get(), (ServiceProvider) provider4.get(), (ConfigProvider) provider3.get(), (StorageProvider) provider2.get(), (TimeProvider) provider.get());
        }
    }

    public ProviderFactory(Provider analyticsServiceProvider, Provider appConfigurationProvider, Provider generalInfoProvider, Provider userSettingsProvider, Provider serviceManagerProvider, int kind) {
        this.kind = kind;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.appConfigurationProvider = appConfigurationProvider;
        this.generalInfoProvider = generalInfoProvider;
        this.userSettingsProvider = userSettingsProvider;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    public static ProviderFactory create(Provider analyticsServiceProvider, Provider appConfigurationProvider, Provider generalInfoProvider, Provider userSettingsProvider, Provider serviceManagerProvider) {
        // Kind 1 falls to the default branch, so a factory made here always yields a
        // SessionManager.
        return new ProviderFactory(analyticsServiceProvider, appConfigurationProvider, generalInfoProvider, userSettingsProvider, serviceManagerProvider, 1);
    }
}
