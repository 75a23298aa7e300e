package app.di;

import android.content.Context;

import dagger.Lazy;

/**
 * The members the app component injects into the page viewer (AppComponent.injectPageViewer):
 * the shared objects it uses at once are set directly, the rest as dagger.Lazy so that each is
 * built only when the viewer first asks for it.
 */
public class ArticleView {
    public Context context;
    public Lazy<app.settings.UserSettings> sessionInfo;
    public app.auth2.DatabaseHelper dataService;
    public Lazy<app.download.PushManager> hostConfig;
    public Lazy<resources.ResourceUrlDownloader> pagerProvider;
    public Lazy<app.cache.CacheStore> httpFactory;
    public Lazy<app.auth2.NotificationHelper> userSession;
    public Lazy<app.settings.AppConfig> appConfig;
    public Lazy<io.reactivex.Scheduler> scheduler;
    public Lazy<feed.PushSettings> dateFormatter;
    public Lazy<tracking.ActivityTracker> subscriptionManager;
    public Lazy<tracking.ActivityReporter> purchaseManager;
    public Lazy<feed.FeedPresenter> articleRepository;
    public Lazy<feed.FeedLoader> dispatcher;
    public Lazy<notifications.NotificationService> notificationService;
    public app.analytics.firebase.AnalyticsTracker adsProvider;
    public toolbar.ToolbarController offlineCache;
    public Lazy<com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileTracker> profileTracker;
    public Lazy<details.ArticleDetailsController> pushRegistry;
    public Lazy<ee.HotspotManager> searchService;
    public app.autotranslate.TranslationStateController downloadService;
    public app.settings.AccountManager generalInfo;
    public Lazy<app.auth2.ServiceManager> serviceManager;
    public Lazy<app.auth2.ServiceReachabilityManager> networkClient;
    public Lazy<app.auth.AuthorizationManager> cookieStore;
    public cache.CollectionsCache userIdentity;
    public Lazy<app.billing.PurchaseService> reportService;
    public Lazy<tips.TipsSource> alertsProvider;
    public commenting.CommentService commentService;
    public app.books.UserSubjectCache editionRepository;
    public app.books.PageViewAnalytics homeRouter;
    public Lazy<app.books.ServiceSubjectCache> pageLoader;
    public Lazy<app.settings.RemoteConfig> feedRepository;
    public Lazy<app.settings.AppConfig.FeatureFlags> featureFlags;
    public Lazy<links.DeepLinkHandler> appLaunchCoordinator;
}
