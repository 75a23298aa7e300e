package home;

import androidx.lifecycle.ViewModel;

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

/** The view model of the home screen (AppComponent2's view model map): the sources the home sections come from. */
public final class HomeViewModel extends ViewModel {
    public final ServiceReachabilityManager reachability;
    public final ServiceManager serviceManager;
    public final HubRepository hubRepository;
    public final ImageLoader imageLoader;
    public final HubService hubService;
    public final NewspaperProvider newspaperProvider;
    public final HotspotManager hotspotManager;
    public final AnalyticsListener analytics;
    public final AppConfig appConfig;
    public final UserSettings userSettings;

    public HomeViewModel(ServiceReachabilityManager reachability, ServiceManager serviceManager, HubRepository hubRepository,
            ImageLoader imageLoader, HubService hubService, NewspaperProvider newspaperProvider, HotspotManager hotspotManager,
            AnalyticsListener analytics, AppConfig appConfig, UserSettings userSettings) {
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
}
