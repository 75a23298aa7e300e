package home;

import javax.inject.Provider;

import analytics.AnalyticsListener;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.settings.AppConfig;
import app.settings.UserSettings;
import ee.HotspotManager;
import hub.HubRepository;
import hub.HubService;
import images.ImageLoader;
import newspapers.NewspaperProvider;

/** Builds a new HomeViewModel from its ten providers on every get(). */
public final class HomeViewModelFactory implements Provider {
    public final Provider reachability;
    public final Provider serviceManager;
    public final Provider hubRepository;
    public final Provider imageLoader;
    public final Provider hubService;
    public final Provider newspaperProvider;
    public final Provider hotspotManager;
    public final Provider analytics;
    public final Provider appConfig;
    public final Provider userSettings;

    public HomeViewModelFactory(Provider reachability, Provider serviceManager, Provider hubRepository, Provider imageLoader,
            Provider hubService, Provider newspaperProvider, Provider hotspotManager, Provider analytics, Provider appConfig,
            Provider userSettings) {
        this.reachability = reachability;
        this.serviceManager = serviceManager;
        this.hubRepository = hubRepository;
        this.imageLoader = imageLoader;
        this.hubService = hubService;
        this.newspaperProvider = newspaperProvider;
        this.hotspotManager = hotspotManager;
        this.analytics = analytics;
        this.appConfig = appConfig;
        this.userSettings = userSettings;
    }

    @Override
    public Object get() {
        return new HomeViewModel((ServiceReachabilityManager) reachability.get(), (ServiceManager) serviceManager.get(),
                (HubRepository) hubRepository.get(), (ImageLoader) imageLoader.get(), (HubService) hubService.get(),
                (NewspaperProvider) newspaperProvider.get(), (HotspotManager) hotspotManager.get(),
                (AnalyticsListener) analytics.get(), (AppConfig) appConfig.get(), (UserSettings) userSettings.get());
    }
}
