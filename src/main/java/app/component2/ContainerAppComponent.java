package app.component2;

import android.content.Context;

import navigation.ActivityTracker;
import app.analytics.firebase.AnalyticsTracker;
import app.api.TrialEligibility;
import app.auth.AuthorizationManager;
import app.auth2.DatabaseHelper;
import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.auth2.SessionManager;
import app.autotranslate.AutoTranslationRepository;
import app.books.AccountManager;
import app.books.ServiceSubjectCache;
import app.cache.CacheStore;
import app.deviceinfo.ContextHelper;
import resources.ResourceUrlDownloader;
import ee.HotspotManager;
import images.ImageLoader;
import logging.Logger;
import app.settings.RemoteConfig;
import app.security.SecureStore;
import app.server.ServerConfig;
import app.settings.AppConfig;
import app.settings.UserSettings;

/**
 * The app-wide objects AppComponent2 is built over, taken from the app container. The hub, profile,
 * comments, interstitial, event and analytics services AppComponent2 asks for declare nothing, so this
 * component is each of them. Objects the container does not make (nothing reads them) are null.
 */
public final class ContainerAppComponent implements AppComponent, hub.HubService, userinfo.UserInfoProvider,
        bookrepo.CommentsService, network.InterstitialDataProvider, events.EventAnnouncer, analytics.AnalyticsListener {
    private final AppContainer container;
    private core.BooksDatabase booksDatabase;

    public ContainerAppComponent(AppContainer container) {
        this.container = container;
    }

    @Override public Context getContext() { return container.context; }
    @Override public ImageLoader getImageLoader() { return ImageLoader.INSTANCE; }
    @Override public UserSettings getSettings() { return container.getUserSettings(); }
    @Override public app.settings.AccountManager database() { return container.accountManager; }
    @Override public ResourceUrlDownloader getSubscriptionStore() { return container.articleProvider != null ? container.articleProvider.get() : null; }
    @Override public ServiceSubjectCache getSyncManager() { return container.getServiceSubjectCache(); }
    @Override public AutoTranslationRepository getLocalStore() { return container.getAutoTranslationRepository(); }
    @Override public DatabaseHelper getHttpClient() { return container.databaseHelper; }
    @Override public RepositoryFactory getRepository() { return null; }
    @Override public ServiceManager getServiceManager() { return container.getServiceManager(); }
    @Override public ContextHelper getDeviceInfo() { return null; }
    @Override public TrialEligibility getSchedulers() { return null; }
    @Override public AuthorizationManager getTaskRunner() { return container.getAuthorizationManager(); }
    @Override public ResourceManager getAppTimer() { return container.getResourceManager(); }
    @Override public ServerConfig cacheRepository() { return null; }
    @Override public AnalyticsTracker getAdsConfig() { return container.crashReporter; }
    @Override public RemoteConfig getRemoteConfig() { return container.remoteConfig; }
    @Override public CacheStore getAuthStore() { return null; }
    @Override public ActivityTracker getMessageQueue() { return container.getNavigationController(); }
    @Override public Logger getLogger() { return null; }
    @Override public AccountManager prefs() { return null; }
    @Override public AppConfig getConfiguration() { return container.getAppConfig(); }
    @Override public SessionManager getSessionManager() { return container.getSessionManager(); }
    @Override public HotspotManager getHotspotController() { return container.getHotspotManager(); }
    @Override public SecureStore getSecureStore() { return null; }
    @Override public hub.HubService getHubService() { return this; }
    @Override public userinfo.UserInfoProvider getUserInfoProvider() { return this; }
    @Override public bookrepo.CommentsService getCommentsService() { return this; }
    @Override public HotspotManager getHotspotManager() { return container.getHotspotManager(); }
    @Override public network.InterstitialDataProvider getInterstitialDataProvider() { return this; }
    @Override public events.EventAnnouncer getEventAnnouncer() { return this; }
    @Override public analytics.AnalyticsListener getAnalyticsListener() { return this; }
    @Override public UserSettings getUserSettings() { return container.getUserSettings(); }
    @Override public AppConfig getAppConfiguration() { return container.getAppConfig(); }
    @Override public configuration.ServiceConfig getServiceConfig() { return container.serviceConfig; }
    @Override public ResourceManager getResourceManager() { return container.getResourceManager(); }

    @Override
    public synchronized core.BooksDatabase getBooksDatabase() {
        if (booksDatabase == null) {
            booksDatabase = new core.BooksDatabase(container.context);
        }
        return booksDatabase;
    }
}
