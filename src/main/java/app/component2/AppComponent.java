/*
 * Declares the getters through which the app-wide container hands out shared objects, each by a
 * no-argument method. AppComponentImpl and FeatureComponentImpl wrap six of these getters in
 * Provider classes that call the getter on every get() and throw NullPointerException when it
 * returns null, so those six must never return null. Several return types appear twice under
 * different names: UserSettings, AppConfig, ResourceManager and HotspotManager.
 */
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
import app.component2.RepositoryFactory;
import app.server.ServerConfig;
import app.settings.AppConfig;
import app.settings.UserSettings;

public interface AppComponent {
    /**
     * Read through AppComponentImpl.ContextProvider every time a context-based provider builds
     * something.
     */
    Context getContext();

    ImageLoader getImageLoader();

    UserSettings getSettings();

    /**
     * Returns app.settings.AccountManager, a different type from the app.books.AccountManager that
     * prefs() returns; AppComponentImpl.DatabaseProvider reads this one.
     */
    app.settings.AccountManager database();

    ResourceUrlDownloader getSubscriptionStore();

    ServiceSubjectCache getSyncManager();

    AutoTranslationRepository getLocalStore();

    DatabaseHelper getHttpClient();

    /**
     * Read by FeatureComponentImpl.RepositoryProvider on each of its get() calls.
     */
    RepositoryFactory getRepository();

    ServiceManager getServiceManager();

    ContextHelper getDeviceInfo();

    TrialEligibility getSchedulers();

    AuthorizationManager getTaskRunner();

    ResourceManager getAppTimer();

    ServerConfig cacheRepository();

    AnalyticsTracker getAdsConfig();

    RemoteConfig getRemoteConfig();

    CacheStore getAuthStore();

    ActivityTracker getMessageQueue();

    Logger getLogger();

    AccountManager prefs();

    AppConfig getConfiguration();

    SessionManager getSessionManager();

    HotspotManager getHotspotController();

    SecureStore getSecureStore();

    // What AppComponent2's providers ask for.
    hub.HubService getHubService();

    userinfo.UserInfoProvider getUserInfoProvider();

    bookrepo.CommentsService getCommentsService();

    HotspotManager getHotspotManager();

    network.InterstitialDataProvider getInterstitialDataProvider();

    events.EventAnnouncer getEventAnnouncer();

    analytics.AnalyticsListener getAnalyticsListener();

    core.BooksDatabase getBooksDatabase();

    UserSettings getUserSettings();

    AppConfig getAppConfiguration();

    configuration.ServiceConfig getServiceConfig();

    ResourceManager getResourceManager();
}
