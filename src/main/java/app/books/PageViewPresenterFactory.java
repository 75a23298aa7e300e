/*
 * A provider that builds a new PageViewAnalytics on every get() from four injected providers: the
 * app config, the page-view analytics service, the service manager and the reachability manager.
 * Each get() asks every provider again, in that order. The result therefore uses whatever
 * instances those providers return at that moment.
 */
package app.books;

import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.settings.AppConfig;

import javax.inject.Provider;

import com.evsanor.pressreader.android.core.net.api.PageViewAnalyticsService;

public final class PageViewPresenterFactory implements Provider {

    public final Provider<AppConfig> configProvider;

    public final Provider<PageViewAnalyticsService> analyticsServiceProvider;

    public final Provider<ServiceManager> userProvider;

    public final Provider<ServiceReachabilityManager> subscriptionProvider;

    /**
     * All four providers are stored as given. None is asked for a value until get() runs, so
     * creating the factory builds nothing.
     */
    public PageViewPresenterFactory(
            Provider<AppConfig> configProvider,
            Provider<PageViewAnalyticsService> analyticsServiceProvider,
            Provider<ServiceManager> userProvider,
            Provider<ServiceReachabilityManager> subscriptionProvider) {
        this.configProvider = configProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.userProvider = userProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    @Override
    public final Object get() {
        AppConfig config = configProvider.get();
        PageViewAnalyticsService analyticsService = analyticsServiceProvider.get();
        ServiceManager user = userProvider.get();
        ServiceReachabilityManager subscriptionManager = subscriptionProvider.get();
        // The constructor arguments follow the order in which the providers were asked.
        return new PageViewAnalytics(config, analyticsService, user,
                                      subscriptionManager);
    }
}
