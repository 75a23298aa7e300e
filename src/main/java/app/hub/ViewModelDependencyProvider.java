/*
 * Builds a PublicationsViewModel from nine injected providers. The constructor only stores them.
 * Each get call reads every provider's current value and passes them, in field order, to a new
 * view model. Nothing is shared between calls beyond whatever the providers themselves return.
 */
package app.hub;

import app.analytics.firebase.AnalyticsTracker;
import app.books.BookDataSource;
import app.settings.AppConfig;
import app.auth2.ResourceManager;
import catalog.NewspaperCatalog;
import links.DeepLinkHandler;
import notifications.NotificationProvider;
import app.catalog2.BrazeCardsRepository;
import storage.CacheRepository;

public final class ViewModelDependencyProvider implements javax.inject.Provider {
    public final javax.inject.Provider<AppConfig> appConfigurationProvider;
    public final javax.inject.Provider<BookDataSource> authProvider;
    public final javax.inject.Provider<ResourceManager> resourcesManagerProvider;
    public final javax.inject.Provider<AnalyticsTracker> analyticsProvider;
    public final javax.inject.Provider<BrazeCardsRepository> pagerProvider;
    public final javax.inject.Provider<DeepLinkHandler> storeProvider;
    public final javax.inject.Provider<NotificationProvider> notificationProvider;
    public final javax.inject.Provider<CacheRepository> cacheProvider;
    public final javax.inject.Provider<NewspaperCatalog> mlProvider;

    /**
     * Stores the providers without calling any of them, so no dependency is created until get
     * runs.
     */
    public ViewModelDependencyProvider(javax.inject.Provider<AppConfig> appConfigurationProvider, javax.inject.Provider<BookDataSource> authProvider, javax.inject.Provider<ResourceManager> resourcesManagerProvider, javax.inject.Provider<AnalyticsTracker> analyticsProvider, javax.inject.Provider<BrazeCardsRepository> pagerProvider, javax.inject.Provider<DeepLinkHandler> storeProvider, javax.inject.Provider<NotificationProvider> notificationProvider, javax.inject.Provider<CacheRepository> cacheProvider, javax.inject.Provider<NewspaperCatalog> mlProvider) {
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
        // No instance is cached, so each call returns a new view model. Arguments match the
        // PublicationsViewModel constructor by position, not by field name: authProvider supplies
        // a BookDataSource and mlProvider a NewspaperCatalog. Keep the order when adding a
        // dependency.
        return new PublicationsViewModel(this.appConfigurationProvider.get(), this.authProvider.get(), this.resourcesManagerProvider.get(), this.analyticsProvider.get(), this.pagerProvider.get(), this.storeProvider.get(), this.notificationProvider.get(), this.cacheProvider.get(), this.mlProvider.get());
    }
}
