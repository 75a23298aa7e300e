package app.books;

import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.settings.AppConfiguration;

import bp.a_2;

import com.evsanor.pressreader.android.core.net.api.PageViewAnalyticsService;

/**
 * Provider that builds a new OnboardingFragment on every get() call from four injected providers;
 * it keeps no instance of its own.
 */
public final class PageViewPresenterFactory implements a_2 {

    public final a_2<AppConfiguration> configProvider;

    public final a_2<PageViewAnalyticsService> analyticsServiceProvider;

    public final a_2<ServiceManager> userProvider;

    public final a_2<ServiceReachabilityManager> subscriptionProvider;

    public PageViewPresenterFactory(
            a_2<AppConfiguration> configProvider,
            a_2<PageViewAnalyticsService> analyticsServiceProvider,
            a_2<ServiceManager> userProvider,
            a_2<ServiceReachabilityManager> subscriptionProvider) {
        this.configProvider = configProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.userProvider = userProvider;
        this.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Each provider is asked once per call, and the results are passed in constructor order;
     * whether they are shared instances depends on those providers.
     */
    @Override
    public final Object get() {
        AppConfiguration config = configProvider.get();
        PageViewAnalyticsService analyticsService = analyticsServiceProvider.get();
        ServiceManager user = userProvider.get();
        ServiceReachabilityManager subscriptionManager = subscriptionProvider.get();
        return new OnboardingFragment(config, analyticsService, user,
                                      subscriptionManager);
    }
}
