/*
 * Builds one of two objects on demand, chosen by kind. With kind 0, each get() call pulls six
 * dependencies from the stored providers and constructs a Page. With any other kind, it pulls six
 * different dependencies and constructs an AccountViewModel. The providers are positional, so what
 * each slot must supply depends on kind and on the order the constructor receives them.
 */
package app.account3;

import account.AccountViewModel;
import app.analytics.firebase.AnalyticsTracker;
import app.auth.AuthorizationManager;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.books.ServiceSubjectCache;
import app.settings.AccountManager;
import app.settings.AppConfig;
import app.settings.UserSettings;
import data.AccountDataSource;
import di.DependencyProvider;

public final class ComponentFactory implements DependencyProvider {
    // Selects which object this factory builds
    public final int kind;
    /**
     * The type each slot must supply changes with kind: slot one yields an AnalyticsTracker for
     * kind 0 but an AccountDataSource otherwise. A provider wired to the wrong slot makes the cast
     * in get() throw ClassCastException.
     */
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;
    public final DependencyProvider thirdProvider;
    public final DependencyProvider fourthProvider;
    public final DependencyProvider fifthProvider;
    public final DependencyProvider sixthProvider;

    @Override
    public final Object get() {
        // Providers are queried on every call and a new object is constructed each time, so this
        // factory keeps nothing between calls.
        switch (this.kind) {
            case 0:
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) this.firstProvider.get();
                AppConfig appConfig = (AppConfig) this.secondProvider.get();
                AccountManager accountManager = (AccountManager) this.thirdProvider.get();
                ServiceManager serviceManager = (ServiceManager) this.fourthProvider.get();
                AuthorizationManager authorizationManager = (AuthorizationManager) this.fifthProvider.get();
                app.books.AccountManager accountManager2 = (app.books.AccountManager) this.sixthProvider.get();
                return new Page(analyticsTracker, appConfig, accountManager, serviceManager, authorizationManager, accountManager2);
            // Every kind other than 0, for example 1 or -5, lands here.
            default:
                AccountDataSource accountDataSource = (AccountDataSource) this.firstProvider.get();
                UserSettings userSettings = (UserSettings) this.secondProvider.get();
                ServiceManager serviceManager2 = (ServiceManager) this.thirdProvider.get();
                ServiceSubjectCache serviceSubjectCache = (ServiceSubjectCache) this.fourthProvider.get();
                ServiceReachabilityManager serviceReachabilityManager = (ServiceReachabilityManager) this.fifthProvider.get();
                AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) this.sixthProvider.get();
                return new AccountViewModel(accountDataSource, userSettings, serviceManager2, serviceSubjectCache, serviceReachabilityManager, analyticsTracker2);
        }
    }

    /**
     * The kind selector comes last, after the six providers, although it is the first field
     * assigned.
     */
    public ComponentFactory(DependencyProvider provider, DependencyProvider provider2, DependencyProvider provider3, DependencyProvider provider4, DependencyProvider provider5, DependencyProvider provider6, int i) {
        this.kind = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
        this.sixthProvider = provider6;
    }
}
