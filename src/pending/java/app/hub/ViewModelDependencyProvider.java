package app.hub;

import analytics.AnalyticsTracker;
import app.books.BookDataSource;
import app.settings.AppConfig;
import app.auth2.ResourceManager;
import learning.MlRepository;
import links.DeepLinkHandler;
import notifications.NotificationProvider;
import app.catalog2.BrazeCardsRepository;
import storage.CacheRepository;

/**
 * Builds a PublicationsViewModel from nine providers. The constructor's argument order must match
 * the order passed in get().
 */
public final class ViewModelDependencyProvider implements bp.a_2 {
    public final bp.a_2<AppConfig> appConfigurationProvider;
    public final bp.a_2<BookDataSource> authProvider;
    public final bp.a_2<ResourceManager> resourcesManagerProvider;
    public final bp.a_2<AnalyticsTracker> analyticsProvider;
    public final bp.a_2<BrazeCardsRepository> pagerProvider;
    public final bp.a_2<DeepLinkHandler> storeProvider;
    public final bp.a_2<NotificationProvider> notificationProvider;
    public final bp.a_2<CacheRepository> cacheProvider;
    public final bp.a_2<MlRepository> mlProvider;

    public ViewModelDependencyProvider(bp.a_2<AppConfig> appConfigurationProvider, bp.a_2<BookDataSource> authProvider, bp.a_2<ResourceManager> resourcesManagerProvider, bp.a_2<AnalyticsTracker> analyticsProvider, bp.a_2<BrazeCardsRepository> pagerProvider, bp.a_2<DeepLinkHandler> storeProvider, bp.a_2<NotificationProvider> notificationProvider, bp.a_2<CacheRepository> cacheProvider, bp.a_2<MlRepository> mlProvider) {
        this.appConfigurationProvider = appConfigurationProvider;
        this.authProvider = authProvider;
        this.resourcesManagerProvider = resourcesManagerProvider;
        this.analyticsProvider = analyticsProvider;
        this.pagerProvider = pagerProvider;
        this.storeProvider = storeProvider;
        this.notificationProvider = notificationProvider;
        this.cacheProvider = cacheProvider;
        this.mlProvider = mlProvider;
    }

    @Override
    public final Object get() {
        // Every call fetches each dependency again and returns a new instance.
        return new PublicationsViewModel(this.appConfigurationProvider.get(), this.authProvider.get(), this.resourcesManagerProvider.get(), this.analyticsProvider.get(), this.pagerProvider.get(), this.storeProvider.get(), this.notificationProvider.get(), this.cacheProvider.get(), this.mlProvider.get());
    }
}
