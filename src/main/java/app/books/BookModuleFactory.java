/*
 * Builds one of three objects from two injected providers, chosen by type: 0 gives an
 * AccountManager, 1 a SettingsPresenter, and every other value an AnalyticsCollector. Each get()
 * creates a new instance; nothing is cached.
 */
package app.books;

import android.content.Context;

import analytics.AnalyticsCollector;
import javax.inject.Provider;
import app.auth2.ServiceManager;
import app.settings.UserSettings;
import reporting.AnalyticsSender;
import settings.SettingsPresenter;
import data.SettingsStore;
import app.analytics.firebase.AnalyticsTracker;

public final class BookModuleFactory implements Provider {
    public final int type;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * The two providers must supply the types the chosen branch casts to, or get() fails with
     * ClassCastException. Those types are Context and ServiceManager for 0, UserSettings and
     * SettingsStore for 1, and AnalyticsTracker and AnalyticsSender otherwise.
     */
    public BookModuleFactory(Provider firstProvider, Provider secondProvider, int type) {
        this.type = type;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        int i = this.type;
        if (i == 0) {
            Context context = (Context) this.firstProvider.get();
            ServiceManager serviceManager = (ServiceManager) this.secondProvider.get();
            return new AccountManager(context, serviceManager);
        } else if (i == 1) {
            UserSettings userSettings = (UserSettings) this.firstProvider.get();
            SettingsStore settingsStore = (SettingsStore) this.secondProvider.get();
            return new SettingsPresenter(userSettings, settingsStore);
        } else {
            AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.firstProvider.get();
            AnalyticsSender analyticsSender = (AnalyticsSender) this.secondProvider.get();
            return new AnalyticsCollector(analyticsTracker, analyticsSender);
        }
    }
}
