package app.component2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.analytics.firebase.AnalyticsTracker;

import apihost.ApiHost;

import app.api.ApiRequest;
import app.auth.AuthorizationManager;
import app.auth2.DatabaseHelper;
import app.auth2.ErrorConsumer;
import app.auth2.NetworkChangeReceiver;
import app.auth2.NetworkUtils;
import app.auth2.NotificationHelper;
import app.auth2.OrderHelper;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.auth2.StorageHelper;
import app.auth2.StorageReceiver;
import app.autotranslate.TranslationStateController;
import app.books.AccountManager;
import app.books.PushHelper;
import app.books.ServiceSubjectCache;
import app.dispatch.DispatchHandler;
import app.dispatch2.BaseActivity;
import app.dispatch2.LogoutHandler;
import app.download.PushManager;
import app.download2.DownloadControl;
import app.evlenix.EvleNixDispatcher;
import app.settings.AppConfig;
import app.settings.DownloadProvider;
import app.settings.SettingsProvider;
import app.settings.UserSettings;

import articles.ArticlePresenter;

import bus.EventBus;

import cache.CollectionsCache;

import collections.ArticleBlockUtils;

import com.pacificmagazines.newidea.R;

import util.Density;
import kotlin.jvm.internal.Intrinsics;
import common.MainHandler;

import content.ContentSource;

import crash.reporting.ExceptionReporter;

import links.DeepLinkHandler;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import events.LoginEvent;
import events.LogoutEvent;

import ee.HotspotManager;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLContext;

import logfiles.LogFileSink;

import logging.Log2;

import network.NetworkMonitor;

import payment.PaymentSource;

import io.reactivex.plugins.RxJavaPlugins;

import prefs.PreferencesStore;

import purchase.PurchaseService;

import requests.RequestFactory;

import resources.ResourceUrlDownloader;

import io.reactivex.schedulers.Schedulers;

import security.SecurityProvider;

import session.LoginHandler;
import session.SessionEvents;

import sharing.SharingService;

import sources.AccountSource;
import sources.ProfileSource;
import sources.SessionSource;
import sources.UserSource;


import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import text.StringUtils;

import navigation.ActivityTracker;
import navigation.Navbar;

public final class AppContainer {

    public RequestFactory requestFactory;

    @SuppressLint("StaticFieldLeak")
    public static AppContainer instance;

    public Provider<ContentSource> contentProvider;
    public Provider<UserSettings> deviceProvider;
    public ExceptionReporter bootstrapper;
    public Provider<NotificationHelper> libraryProvider;
    public Provider<PushManager> issueProvider;
    public Provider<ActivityTracker> subscriptionProvider;
    public Provider<EvleNixDispatcher> adsProvider;
    public Provider<AppConfig> appSettingsProvider;
    public Provider<SettingsProvider> settingsProvider;
    public Provider<ServiceManager> pageProvider;
    public Provider<ServiceReachabilityManager> textProvider;
    public Provider<DeepLinkHandler> searchProvider;
    public Provider<ResourceUrlDownloader> articleProvider;
    public Provider<HotspotManager> notificationProvider;
    public Provider<AccountManager> featureFlagsProvider;
    public Provider<Navbar> billingProvider;
    public Provider<PurchaseService> purchaseProvider;
    public Provider<PaymentSource> paymentProvider;
    public Provider<ProfileSource> sessionProvider;
    public Provider<SessionSource> profileProvider;
    public Provider<com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfiles> customProfilesProvider;
    public Provider<DownloadProvider> downloadProvider;
    public Provider<AccountSource> accountProvider;
    public Provider<SharingService> sharingProvider;
    public Provider<UserSource> userProvider;
    public Provider<AuthorizationManager> eventsProvider;
    public Context appContext;
    public ServiceSubjectCache analyticsTracker;
    public NetworkMonitor networkMonitor;
    public TranslationStateController routerHolder;
    public PushHelper pushManager;
    public CollectionsCache sessionManager;
    /** The user's collections kept for offline use (the same object as sessionManager). */
    public CollectionsCache collectionsCache;
    public DatabaseHelper dataStorage;
    /** The app database (catalog, library, services); the same helper under the names callers use. */
    public DatabaseHelper databaseHelper;
    public DatabaseHelper dbHelper;
    public DatabaseHelper databaseManager;
    public app.settings.AccountManager configStore;
    public PreferencesStore preferencesStore;
    public DownloadControl configManager;
    public AnalyticsTracker crashReporter;
    public ArrayList pendingTasks;
    /** The issues in the user's library (the same object issueProvider hands out). */
    public PushManager library;
    /** The app configuration (the same object as appConfig). */
    public AppConfig config;
    /** The ads the app may show (one for the app). */
    public final ads.AdsRepository adsRepository = new ads.AdsRepository();
    /** Makes the views of the ads. */
    public final advertising.AdvertisementFramework advertisementFramework = new advertising.AdvertisementFramework();
    /** Builds the addresses of the partner web content of app pages. */
    public com.evsanor.pressreader.android.oem.fragment.kym.KymWebLinkExtender linkExtender;

    // The objects the screens reach through the container; made by createComponents().
    public Context context;
    /** The in-app banner cards the catalog screens show among their titles. */
    public final app.braze.BrazeManager brazeManager = new app.braze.BrazeManager();
    public UserSettings userSettings;
    public AppConfig appConfig;
    public ServiceManager serviceManager;
    public app.settings.AccountManager accountManager;
    /** The device account also carries the device ids and User-Agent the requests send. */
    public app.settings.AccountManager deviceInfo;
    public ServiceReachabilityManager serviceReachabilityManager;
    public ActivityTracker navigationController;
    public Navbar navbar;
    public AppUtility appUtility;
    public final ErrorReporter errorReporter = new ErrorReporter();
    public final FreeTrialFlow freeTrialFlow = new FreeTrialFlow();
    /** The open app database (of dataStorage). */
    public Provider<android.database.sqlite.SQLiteDatabase> database;
    public final ErrorReporter exceptionReporter = errorReporter;
    private AuthorizationManager authorizationManager;
    /** The account-settings migrations run after a sign-in (AccountSettingsMigrationRunner). */
    public ArrayList accountSettingsMigrations = new ArrayList();

    /** Firebase Analytics (screens and events of the Firebase side), made with the app's objects. */
    public app.analytics.firebase.FirebaseAnalyticsTracker firebaseTracker;

    /** Finds a way around a redirected delivery host (DNS TXT records), made with the container. */
    public network.ProxyResolver hostResolver;

    public AppContainer(Context applicationContext) {
        Context appContext = applicationContext;
        requestFactory = new ArticlePresenter();
        pendingTasks = new ArrayList();

        LogFileSink fileLogSink = new LogFileSink((applicationContext));
        Log2.Logger.addSink(fileLogSink);
        Thread.UncaughtExceptionHandler originalHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new SafeExceptionHandler(originalHandler));

        RxJavaPlugins.setErrorHandler(ErrorConsumer.INSTANCE);

        Intrinsics.checkNotNullParameter(appContext, "context");

        String packageName2 = appContext.getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName2, "context.packageName");
        List packageNames = StringUtils.split(packageName2,  new String[] {"."}, 0, 6);

        // Smart edition builds derive their storage name from the package name
        boolean isSmartEdition = appContext.getResources().getBoolean(R.bool.smart_edition);
        AppConfig.databaseName = isSmartEdition && packageNames.size() > 2 ? (String) packageNames.get(2) : (isSmartEdition ? (String)ArticleBlockUtils.first(packageNames) : "Newsstand");

        if (MainHandler.handler == null) {
            MainHandler.handler = new Handler(Looper.getMainLooper());
        }

        StorageHelper.context = appContext;
        StorageHelper.receiver = new StorageReceiver();
        IntentFilter storageFilter = new IntentFilter();
        storageFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        storageFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        storageFilter.addDataScheme("file");
        try {
            appContext.registerReceiver(StorageHelper.receiver, storageFilter);
        } catch (Exception e) {
            Log2.Dispatcher logger = Log2.Logger;
            logger.tag("DataStorage");
            logger.error(e);
        }
        StorageHelper.update();
        StorageHelper.databaseName = AppConfig.databaseName;

        Density.init(applicationContext);

        NetworkUtils.connectivitySubject = io.reactivex.subjects.BehaviorSubject.create();
        NetworkUtils.offlineMode = appContext.getResources().getBoolean(R.bool.offline_mode);
        NetworkUtils.appContext = appContext;
        IntentFilter connectivityFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        appContext.registerReceiver(new NetworkChangeReceiver(), connectivityFilter);

        ApiRequest.host = ApiHost.create(appContext);
        HashMap<String, String> servers = ApiRequest.servers;
        servers.put("Productive", appContext.getString(R.string.server_path));
        servers.put("test/dq", "test/dq/services");
        servers.put("test/devuser", "test/devuser-dq/services");
        servers.put("test/qa", "test/qa/services");
        ApiRequest.serverMode = "Productive";
        // The DNS fallback: checks at once (off the main thread) whether the delivery host is redirected.
        hostResolver = new app.api.HostResolver();
        SharedPreferences preferences = appContext.getSharedPreferences(AppConfig.databaseName, 0);
        if (preferences.getBoolean("debug_mode", false)) {
            ApiRequest.serverMode = preferences.getString("debug_mode.server_mode", "Productive");
        }

        // Install an updated security provider when TLS is unavailable
        try {
            SSLContext.getInstance("TLS");
        } catch (NoSuchAlgorithmException e) {
            Log2.logException(e);
            try {
                SecurityProvider.install(appContext);
            } catch (Exception e2) {
                Log2.Dispatcher logger = Log2.Logger;
                logger.tag("ProviderInstaller");
                logger.warn(e2);
            }
        }

        CompositeDisposable sessionDisposables = SessionEvents.disposables;
        Flowable loginEvents = EventBus.INSTANCE.observe(LoginEvent.class);
        Scheduler background = Schedulers.io();
        sessionDisposables.add(loginEvents.observeOn(background).subscribe(LoginHandler.INSTANCE));
        sessionDisposables.add(EventBus.INSTANCE.observe(LogoutEvent.class).observeOn(background).subscribe(LogoutHandler.INSTANCE));
    }

    public static synchronized AppContainer getInstance(Context context) {
        AppContainer instance = AppContainer.instance;
        if (instance == null) {
            instance = new AppContainer(context);
            AppContainer.instance = instance;
        }
        return instance;
    }

    /** Where the hotspot feature gets the user's location from (the hotspot manager). */
    public final HotspotManager getLocationService() {
        return getHotspotManager();
    }

    /** A download of library issues started from the given activity (the order screen's downloads). */
    public final dispatch.DownloadAction createDownloadAction(Activity activity) {
        return new dispatch.DownloadAction(activity);
    }

    public final OrderHelper createActivityComponent(Activity activity) {
        return new OrderHelper(activity, cacheManager(), notificationProvider.get(), appSettingsProvider.get(), issueProvider.get(), subscriptionProvider.get(), libraryProvider.get(), crashReporter, customProfilesProvider::get, getFeatureFlags(), getServiceSubjectCache());
    }

    /**
     * Makes the app-wide objects (settings, configuration, services, navigation) and the providers
     * that hand them out. The Application calls it once, right after the container is made.
     */
    public final void createComponents(android.app.Application application) {
        context = application;
        appContext = application;
        userSettings = new UserSettings(application);
        appConfig = new AppConfig(application);
        serviceManager = new ServiceManager(application);
        serviceManager.config = appConfig;
        dataStorage = serviceManager.database;
        databaseHelper = dataStorage;
        dbHelper = dataStorage;
        databaseManager = dataStorage;
        accountManager = new app.settings.AccountManager(application);
        serviceManager.defaultServer = new com.evsanor.pressreader.android.core.Service();
        serviceManager.defaultServer.key = accountManager.serviceName;
        deviceInfo = accountManager;
        configStore = accountManager;
        serviceReachabilityManager = new ServiceReachabilityManager(new app.api.ConnectivityChecker(appConfig), serviceManager);
        navigationController = new navigation.AppRouter(application, appConfig, serviceManager, serviceReachabilityManager, new fragments.FragmentFactory());
        navbar = new Navbar(navigationController);
        appUtility = new AppUtility(application);
        database = () -> dataStorage.getDatabase();
        collectionsCache = new CollectionsCache(application);
        sessionManager = collectionsCache;
        deviceProvider = () -> userSettings;
        appSettingsProvider = () -> appConfig;
        pageProvider = () -> serviceManager;
        textProvider = () -> serviceReachabilityManager;
        subscriptionProvider = () -> navigationController;
        billingProvider = () -> navbar;
        final NotificationHelper notificationHelper = new NotificationHelper();
        libraryProvider = () -> notificationHelper;
        eventsProvider = this::getAuthorizationManager;
        notificationProvider = this::createHotspotManager;
        final EvleNixDispatcher statsDispatcher = new EvleNixDispatcher(new app.api.ArticlesApi());
        adsProvider = () -> statsDispatcher;
        final ResourceUrlDownloader resourceUrlDownloader = new ResourceUrlDownloader(serviceManager);
        articleProvider = () -> resourceUrlDownloader;
        final PushManager library = new PushManager(serviceManager);
        this.library = library;
        config = appConfig;
        linkExtender = new com.evsanor.pressreader.android.oem.fragment.kym.KymWebLinkExtender(application);
        issueProvider = () -> library;
        featureFlagsProvider = this::getExternalAuthManager;
        final SettingsProvider settings = new SettingsProvider();
        settingsProvider = () -> settings;
        final ProfileSource profileSource = new ProfileSource();
        sessionProvider = () -> profileSource;
        final SessionSource sessionSource = new SessionSource();
        profileProvider = () -> sessionSource;
        final UserSource userSource = new UserSource();
        userProvider = () -> userSource;
        final AccountSource accountSource = new AccountSource();
        accountProvider = () -> accountSource;
        final PaymentSource paymentSource = new PaymentSource();
        paymentProvider = () -> paymentSource;
        final ContentSource contentSource = new ContentSource();
        contentProvider = () -> contentSource;
        final PurchaseService purchaseService = new PurchaseService();
        purchaseProvider = () -> purchaseService;
        final SharingService sharingService = new SharingService();
        sharingProvider = () -> sharingService;
        final com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfiles customProfiles =
                new com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfiles();
        customProfilesProvider = () -> customProfiles;
        final DownloadProvider downloadSource = new DownloadProvider();
        downloadProvider = () -> downloadSource;
        // Library downloads start through the download service, which waits for Wi-Fi where the user allows only that.
        configManager = new app.download2.RemoteDownloadController(application);
        // The analytics tracker also takes the errors that screens and downloads report.
        crashReporter = new AnalyticsTracker();
        analytics = crashReporter;
        tracker = crashReporter;
        // comScore, which the tracker hands its events to: the build's publisher, started with the app.
        com.comscore.Analytics.getConfiguration().addClient(new com.comscore.PublisherConfiguration.Builder()
                .publisherId(appConfig.oemBuildParams.comscorePublisherId).build());
        com.comscore.Analytics.start(application);
        // The Firebase side of analytics: its user id follows the sign-ins and sign-outs from here on.
        firebaseTracker = new app.analytics.firebase.FirebaseAnalyticsTracker(
                com.google.firebase.analytics.FirebaseAnalytics.getInstance(application), appConfig);
        // the app's analytics calls reach Firebase too
        crashReporter.trackers.add(firebaseTracker);
        // Braze, which the push handler hands tokens and messages to: the build's key (its endpoint is Braze's own resource).
        com.braze.Braze.Companion.configure(application, new com.braze.configuration.BrazeConfig.Builder()
                .setApiKey(appConfig.oemBuildParams.brazeApiKey).build());
        pushManager = new PushHelper(new app.analytics.firebase.BrazePushHandler(application, userSettings.preferences));
        getTranslationModule();
        serviceConfig = new configuration.ServiceConfig(application);
    }

    /**
     * Makes sure the container and its objects exist (activities call it first thing, so they also
     * work when the Application did not make it).
     */
    public static synchronized AppContainer init(Context context) {
        AppContainer container = getInstance(context.getApplicationContext());
        if (container.userSettings == null) {
            container.createComponents((android.app.Application) context.getApplicationContext());
        }
        if (di.DiHolder.container.component == null) {
            di.DiHolder.container.component = new di.DaggerOemComponent(container);
        }
        if (util.Density.component == null) {
            util.Density.setComponent(new ContainerReadingComponent(container));
        }
        return container;
    }

    /** The container the Application made (null before Application.onCreate). */
    public static AppContainer getInstance() {
        return AppContainer.instance;
    }

    public static AppContainer get() {
        return AppContainer.instance;
    }

    public static AppContainer instance() {
        return AppContainer.instance;
    }

    public static AppContainer getComponent() {
        return AppContainer.instance;
    }

    public static AppContainer current() {
        return AppContainer.instance;
    }

    public final UserSettings userSettings() {
        return getUserSettings();
    }

    public final UserSettings getUserSettings() {
        return userSettings;
    }

    public final UserSettings getSettings() {
        return userSettings;
    }

    public final AppConfig getConfig() {
        return appConfig;
    }

    public final AppConfig getAppConfig() {
        return appConfig;
    }

    public final AppConfig getAppConfiguration() {
        return appConfig;
    }

    public final AppConfig config() {
        return appConfig;
    }

    public final AppConfig configuration() {
        return appConfig;
    }

    public final ServiceManager getServiceManager() {
        return serviceManager;
    }

    public final ServiceManager getServices() {
        return serviceManager;
    }

    /** A dispatch of an issue to its download on this activity (see DispatchBuilder). */
    public final dispatch.DispatchBuilder newDispatch(app.dispatch2.BaseActivity activity) {
        return new dispatch.DispatchBuilder(activity);
    }

    public final ServiceReachabilityManager getServiceReachabilityManager() {
        return serviceReachabilityManager;
    }

    public final ServiceReachabilityManager getReachabilityManager() {
        return serviceReachabilityManager;
    }

    public final ServiceReachabilityManager getServiceReachability() {
        return serviceReachabilityManager;
    }

    /** The registered services and the current one. */
    public final ServiceManager getServiceHolder() {
        return serviceManager;
    }

    private app.reader.newspaper.NewspaperRepository catalog;

    /** The local catalog of all services' titles; made on first use. */
    public final synchronized app.reader.newspaper.NewspaperRepository getCatalogRepository() {
        if (catalog == null) {
            catalog = new app.reader.newspaper.NewspaperRepository(databaseHelper);
        }
        return catalog;
    }

    /** The local catalog, under the name the search screens use. */
    public final app.reader.newspaper.NewspaperRepository getNewspaperCatalog() {
        return getCatalogRepository();
    }

    private newspapers.NewspaperProvider newspaperProvider;

    /** The catalog titles of the current service and their regions; made on first use. */
    public final newspapers.NewspaperProvider newspaperProvider() {
        return getNewspaperProvider();
    }

    public final synchronized newspapers.NewspaperProvider getNewspaperProvider() {
        if (newspaperProvider == null) {
            newspaperProvider = new newspapers.NewspaperProvider(getServiceManager(), getCatalogRepository());
        }
        return newspaperProvider;
    }

    /** The app's bookkeeping store; made on first use. */
    public final synchronized PreferencesStore getPreferences() {
        if (preferencesStore == null) {
            preferencesStore = new PreferencesStore(context);
        }
        return preferencesStore;
    }

    public final PreferencesStore preferences() {
        return getPreferences();
    }

    private data.CacheManager cacheManager;

    /** The local catalog together with the services it belongs to; made on first use. */
    public final synchronized data.CacheManager cacheManager() {
        if (cacheManager == null) {
            cacheManager = new data.CacheManager(databaseHelper, getServiceManager());
        }
        return cacheManager;
    }

    public final app.database.NewspaperDao getNewspaperDao() {
        return new app.database.NewspaperDao();
    }

    public final app.database.ServiceDao getServiceDao() {
        return new app.database.ServiceDao();
    }

    public final app.database.LatestDateDao getLatestDateDao() {
        return new app.database.LatestDateDao();
    }

    /** The local catalog, under the name the catalog loaders use. */
    public final app.reader.newspaper.NewspaperRepository getCatalog() {
        return getCatalogRepository();
    }

    /** The sections of the publications hub, as configured. */
    public final java.util.List<com.evsanor.pressreader.android.publications.model.Section> getSections() {
        return com.evsanor.pressreader.android.publications.model.PubHubConfiguration.Companion.getPubHubConfiguration().getItems();
    }

    /** The issues in the user's library. */
    public final PushManager getLibrary() {
        return issueProvider.get();
    }

    private app.download2.DownloadManager downloads;

    /** Downloads the files of library issues; made on first use. */
    public final synchronized app.download2.DownloadManager getDownloads() {
        if (downloads == null) {
            downloads = new app.download2.DownloadManager();
        }
        return downloads;
    }

    public final HotspotManager getHotspotManager() {
        return notificationProvider.get();
    }

    /** Registers devices and accounts with the server; made on first use. */
    public final synchronized AuthorizationManager getAuthorizationManager() {
        if (authorizationManager == null) {
            authorizationManager = new AuthorizationManager(userSettings, accountManager, serviceManager,
                    new app.accountsettings.AccountSettingsMigrationRunner());
        }
        return authorizationManager;
    }

    /** Builds and shows the app's notifications. */
    public final NotificationHelper getNotificationHelper() {
        return libraryProvider.get();
    }

    public final NotificationHelper notificationHelper() {
        return libraryProvider.get();
    }

    public final ActivityTracker getNavigationController() {
        return navigationController;
    }

    public final ActivityTracker getNavigator() {
        return navigationController;
    }

    public final ActivityTracker navigator() {
        return navigationController;
    }

    public final ActivityTracker getNavigation() {
        return navigationController;
    }

    /** The bottom bar, for screens that mark their tab (showTab). */
    public final Navbar navigation() {
        return navbar;
    }

    public final ActivityTracker pageController() {
        return navigationController;
    }

    public static synchronized AppContainer peekInstance() {
        return AppContainer.instance;
    }

    public final AppConfig getAppSettings() {
        return appSettingsProvider.get();
    }

    public final SettingsProvider getDownloadManager() {
        return settingsProvider.get();
    }

    public final AccountManager getFeatureFlags() {
        return featureFlagsProvider.get();
    }
    public final com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfiles getCustomProfiles() {
        return customProfilesProvider.get();
    }

    public final AuthorizationManager getIssueProvider() {
        return eventsProvider.get();
    }

    public final HotspotManager getNotificationProvider() {
        return notificationProvider.get();
    }

    public final PushManager getAccountProvider() {
        return issueProvider.get();
    }

    public final Navbar getBillingProvider() {
        return billingProvider.get();
    }

    public final ActivityTracker getSubscriptionProvider() {
        return subscriptionProvider.get();
    }

    public final ProfileSource getSessionProvider() {
        return sessionProvider.get();
    }

    public final UserSource getUserProvider() {
        return userProvider.get();
    }

    public final SessionSource getProfileProvider() {
        return profileProvider.get();
    }

    public final DispatchHandler createPresenter(BaseActivity activity) {
        return new DispatchHandler(activity, createActivityComponent(activity), subscriptionProvider.get(), libraryProvider, issueProvider);
    }

    public final EvleNixDispatcher getAdsProvider() {
        return adsProvider.get();
    }

    public final PaymentSource getPaymentProvider() {
        return paymentProvider.get();
    }

    public final ServiceManager getSearchProvider() {
        return pageProvider.get();
    }

    public final ServiceReachabilityManager getLibraryProvider() {
        return textProvider.get();
    }

    public final NotificationHelper getPageProvider() {
        return libraryProvider.get();
    }

    public final UserSettings getDeviceProvider() {
        return deviceProvider.get();
    }

    private app.auth2.SessionManager appSession;

    /** The usage session that activities renew on resume; made on first use. */
    public final synchronized app.auth2.SessionManager getSessionManager() {
        if (appSession == null) {
            appSession = new app.auth2.SessionManager();
        }
        return appSession;
    }

    /** Changes of a service (its catalog, its state) posted on the app bus from now on. */
    public final co.i_2<events.ServiceEvent> getServiceEvents() {
        return EventBus.INSTANCE.listen(events.ServiceEvent.class);
    }

    /** Builds the app's standard dialogs (error dialogs). */
    public final app.dialogs.DialogFactory dialogFactory = new app.dialogs.DialogFactory();

    /** The analytics tracker, under the names screens read (the same object as crashReporter). */
    public AnalyticsTracker analytics;
    public AnalyticsTracker tracker;

    public final ServiceManager serviceManager() {
        return serviceManager;
    }

    /** The registered services, under the name the order screen uses (currentService()). */
    public final ServiceManager serviceProvider() {
        return serviceManager;
    }

    /** The user's settings (preferences and reading options). */
    public final UserSettings settings() {
        return userSettings;
    }

    /** The editions in the user's library (the library catalog). */
    public final PushManager editions() {
        return getLibrary();
    }

    public final PushManager getEditions() {
        return getLibrary();
    }

    public final PushManager getEditionRepository() {
        return getLibrary();
    }

    public final PushManager getMyLibraryCatalog() {
        return getLibrary();
    }

    /** The tracker of the activity in front (the app router). */
    public final ActivityTracker getActivityTracker() {
        return navigationController;
    }

    private HotspotManager hotspots;
    /** Server settings that can change without an app update (one for the app). */
    public final app.settings.RemoteConfig remoteConfig = new app.settings.RemoteConfig();

    /** Finds the hotspot the device is in and keeps the hotspot services; made at the start (App). */
    private synchronized HotspotManager createHotspotManager() {
        if (hotspots == null) {
            hotspots = new HotspotManager(context, serviceReachabilityManager, appConfig, userSettings,
                    libraryProvider.get(), () -> remoteConfig);
        }
        return hotspots;
    }

    public final HotspotManager hotspotManager() {
        return getHotspotManager();
    }

    /** The services' subjects (the selected service and its changes); made on first use. */
    public final synchronized ServiceSubjectCache getServiceSubjectCache() {
        if (analyticsTracker == null) {
            analyticsTracker = new ServiceSubjectCache(context, serviceManager);
        }
        return analyticsTracker;
    }

    private TranslationModule translations;
    /** The auto-translation module (made by createComponents); autoTranslation is the same object. */
    public TranslationModule translationModule;
    public TranslationModule autoTranslation;

    /** The auto-translation module; made on first use. */
    public final synchronized TranslationModule getTranslationModule() {
        if (translations == null) {
            translations = new TranslationModule(new app.autotranslate.AutoTranslationRepository(appConfig, userSettings, crashReporter));
            translationModule = translations;
            autoTranslation = translations;
        }
        return translations;
    }

    public final app.autotranslate.AutoTranslationRepository getAutoTranslationRepository() {
        return getTranslationModule().autoTranslationRepository;
    }

    public final AppConfig appConfig() {
        return appConfig;
    }

    /** Signs accounts in and out of services (the authorization manager; made on first use). */
    public final AuthorizationManager accountManager() {
        return getAuthorizationManager();
    }

    /** An order helper for a screen that buys or downloads an issue (as createActivityComponent). */
    public final OrderHelper createOrderHelper(Activity activity) {
        return createActivityComponent(activity);
    }

    /** The local catalog of titles, under the names the share and reader screens use. */
    public final app.reader.newspaper.NewspaperRepository getIssueRepository() {
        return getCatalogRepository();
    }

    public final app.reader.newspaper.NewspaperRepository issueRepository() {
        return getCatalogRepository();
    }

    public final app.reader.newspaper.NewspaperRepository getTitleCatalog() {
        return getCatalogRepository();
    }

    /** The registered services and the current one (getService()). */
    public final ServiceManager getServiceState() {
        return serviceManager;
    }

    /** The current service (null before one is registered). */
    public final com.evsanor.pressreader.android.core.Service session() {
        return serviceManager.getCurrentService();
    }

    /** The account section of the app configuration (its config says whether accounts are kept on this device). */
    public final AppConfig.Account getAccount() {
        return getAppConfig().account;
    }

    /** The user's settings, which know whether a user is signed in. */
    public final UserSettings getSession() {
        return userSettings;
    }

    /** The signed-in user of the current service, or null. */
    public final session.UserSession getUserData() {
        return session.UserSession.getInstance().getCurrent();
    }

    private AccountManager externalAuthManager;

    /** The account (sign-in) providers and their per-section settings; made on first use. */
    public final synchronized AccountManager getExternalAuthManager() {
        if (externalAuthManager == null) {
            externalAuthManager = new AccountManager(context, serviceManager);
            externalAuthManager.addProvider(new app.signup.Auth0Provider());
        }
        return externalAuthManager;
    }

    /** The navigation controller, for the sign-in prompts. */
    public final app.navigation.Router getRouter() {
        return navigationController;
    }

    private final dialogs.AlertDialogBuilder dialogBuilder = new dialogs.AlertDialogBuilder();

    /** Builds the app's message and progress dialogs. */
    public final dialogs.AlertDialogBuilder getDialogs() {
        return dialogBuilder;
    }

    public final dialogs.AlertDialogBuilder dialogs() {
        return dialogBuilder;
    }

    public final dialogs.AlertDialogBuilder getDialogFactory() {
        return dialogBuilder;
    }

    /** The app's cache of downloaded lists (collections), which the cache-clear task empties. */
    public final CollectionsCache getCache() {
        return collectionsCache;
    }

    /** The library, where the reading menu looks for an issue kept on the device. */
    public final PushManager cache() {
        return getLibrary();
    }

    /** The library, under the names the search and book screens use. */
    public final PushManager getCollectionService() {
        return getLibrary();
    }

    public final PushManager getDownloadStore() {
        return getLibrary();
    }

    /** The sponsored-hotspot (hot zone) status and its refresh. */
    public final HotspotManager getMirovikManager() {
        return getHotspotManager();
    }

    /** The hotspot status that the publication screens listen to while sync is on. */
    public final HotspotManager getSyncManager() {
        return getHotspotManager();
    }

    /** Builds the intents that open the reader (the navigation controller). */
    public final ActivityTracker getIntentFactory() {
        return navigationController;
    }

    private final app.tooltips.TooltipManager tooltipManager = new app.tooltips.TooltipManager();

    /** The tooltips on screen (closed all at once when onboarding ends). */
    public final app.tooltips.TooltipManager getTooltipManager() {
        return tooltipManager;
    }

    private final app.audio.AudioPlayback audioPlayback = new app.audio.AudioPlayback();

    /** Whether audio plays now. */
    public final app.audio.AudioPlayback audio() {
        return audioPlayback;
    }

    private app.reader.newspaper.CatalogIssueRepository issueLookup;

    /** Looks titles up in the local catalog off the main thread; made on first use. */
    public final synchronized app.reader.newspaper.CatalogIssueRepository getRepository() {
        if (issueLookup == null) {
            issueLookup = new app.reader.newspaper.CatalogIssueRepository(getCatalogRepository());
        }
        return issueLookup;
    }

    /** An order and download of one issue, started from the activity. */
    public final app.dispatch.IssueDownloader createIssueDownloader(BaseActivity activity) {
        return new app.dispatch.IssueDownloader(activity);
    }

    private session.UserManager userManager;

    /** Refreshes the signed-in user's profile and hands out the current user; made on first use. */
    public final synchronized session.UserManager getUserManager() {
        if (userManager == null) {
            userManager = new session.UserManager(serviceManager);
        }
        return userManager;
    }

    /** Read queries on the app database (the full-text search reads through it). */
    public final db.Database getDatabase() {
        return new db.Database(databaseHelper);
    }

    private app.auth2.ResourceManager resourceManager;

    /** The app's strings and resources for code without a Context at hand; made on first use. */
    public final synchronized app.auth2.ResourceManager getResourceManager() {
        if (resourceManager == null) {
            resourceManager = new app.auth2.ResourceManager(context);
        }
        return resourceManager;
    }

    /** The app's feature switches (smart flow, search, news feed, ...). */
    public final AppConfig.FeatureFlags getFeatures() {
        return appConfig.featureFlags;
    }

    /** The registered services, under the name the article menu uses (as getServices()). */
    public final ServiceManager services() {
        return serviceManager;
    }

    /** The articles the article menu acted on, kept by id until the app ends. */
    public final articles.ArticleRepository articleRepository = new articles.ArticleRepository();

    /** The server paths and the app build that the statistics requests name; made by createComponents. */
    public configuration.ServiceConfig serviceConfig;

    /** Starts the pending parts of the library downloads again (the download manager). */
    public final app.download2.DownloadManager getDispatcher() {
        return getDownloads();
    }
}
