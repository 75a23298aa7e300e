/*
 * Builds and holds the application-wide object graph behind the ReadingComponent interface. The
 * constructor wires each dependency as a Provider, and most are wrapped in DoubleCheck so that the
 * first get() creates the object and every later get() returns that same instance. Providers are
 * assigned in dependency order, and each factory receives earlier fields such as contextModule,
 * appConfig and serviceManager, so the constructor must finish before any inject or getter method
 * runs. Inject methods copy provider results into public fields of views, feeds and presenters,
 * either eagerly through get() or as DoubleCheck.lazy handles, and getters hand single objects to
 * callers. A few results, such as ArticleBookmarkStore, TrialEligibility and PurchaseHelper, are
 * built anew on every call from the shared singletons.
 */
package app.di;

import android.content.Context;

import account.details.SwitchingProvider;

import community.CommentDraftStore;

import com.evsanor.pressreader.android.core.net.api.PageViewAnalyticsService;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import app.auth.AuthorizationManager;
import app.auth.AuthorizationManagerFactory;

import viewbinding.ViewBindings;

import app.books.PageViewAnalytics;
import app.books.PageViewPresenterFactory;

import java.util.Objects;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;

import kotlin.jvm.internal.Intrinsics;

import app.reader.newspaper.NewspaperRepository;

import app.account3.AccountProviderFactory;

import feed.FeedPresenter;
import feed.FeedLoader;
import feed.PushSettingsFactory;
import feed.SchedulerFactory;

import settings.UserSettingsProvider;

import app.api.ConnectivityChecker;

import app.component2.ModuleFactory;
import app.component2.ReadingComponent;
import app.di.ArticleView;
import app.component2.AppModule;

import app.articlemenu.ArticleMenuPopup;

import app.auth2.NotificationHelper;
import core.NotificationHelperFactory;
import app.auth2.DatabaseHelper;
import app.auth2.DatabaseHelperFactory;
import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.auth2.ReachabilityFactory;
import app.auth2.VersionTracker;

import app.feed.ArticleDataProvider;

/**
 * Every field is public, and most are non-final. Factories built in the constructor capture the
 * provider objects they were given, so reassigning a field afterwards changes only later reads of
 * that field, not objects already wired.
 */
public final class AppComponent implements ReadingComponent {
    /**
     * Kept because the methods below still read it directly: injectPageViewer,
     * injectArticleDetails and getContext derive the Context from it, and getSecureStore
     * null-checks it.
     */
    public final AppModule appModule;
    /**
     * Read again in getArticleBookmarkStore, which passes it to ProvidedValueFactory.selectByFlag
     * on each call.
     */
    public final app.component2.ProviderPair accountModule;
    /**
     * Kept for getSchedulers, which null-checks it before building a TrialEligibility.
     */
    public final web.WebModule webModule;
    /**
     * Stored only so getSecureStore can null-check it. The second ArticlePresenter constructor
     * argument is used only while wiring the page-view client.
     */
    public final articles.ArticlePresenter utilsModule;
    /**
     * Created first and passed into most of the later factories, so it must be assigned before any
     * provider that takes it.
     */
    public core.ContextModule contextModule;
    /**
     * Scoped with DoubleCheck, so every factory, inject method and getAppConfig share one
     * AppConfig instance.
     */
    public Provider<app.settings.AppConfig> appConfig;
    public Provider<app.settings.AccountManager> generalInfo;
    public Provider<app.settings.UserSettings> sessionInfo;
    public Provider<DatabaseHelper> dataService;
    public Provider<app.device.DeviceService> timeProvider;
    public Provider<ServiceManager> serviceManager;
    /**
     * These two plain factories are not scoped. They exist only to feed the scoped userRepository
     * provider.
     */
    public ModuleFactory navigationModule;
    public ReachabilityFactory repositoryModule;
    public Provider<NewspaperRepository> userRepository;
    public Provider<FeedLoader> dispatcher;
    public Provider<FeedPresenter> articleRepository;
    public Provider<ConnectivityChecker> languageProvider;
    public Provider<ServiceReachabilityManager> networkClient;
    public Provider<app.books.ServiceSubjectCache> serviceSubjectCache;
    public Provider<tracking.ActivityTracker> activityTracker;
    public Provider<tracking.ActivityReporter> activityReporter;
    /**
     * Created directly from appModule and passed, unscoped, into the AuthorizationManager factory.
     */
    public analytics.SettingsProvider settingsProvider;
    public Provider<AuthorizationManager> cookieStore;
    public Provider<NotificationHelper> userSession;
    public Provider<app.settings.RemoteConfig> feedRepository;
    public Provider<ee.HotspotManager> searchService;
    public analytics.ProviderAdapter shareRouter;
    /**
     * Unscoped. Its only use is as the single element added to the set that builds eventBus.
     */
    public app.component2.AnalyticsDispatcher analyticsDispatcher;
    public pn.d_2 eventBus;
    public Provider<app.analytics.firebase.AnalyticsTracker> adsProvider;
    public Provider<app.autotranslate.AutoTranslationRepository> articleBookmarks;
    public Provider<requests.RequestConfig> requestConfig;
    public Provider<resources.ResourceUrlDownloader> pagerProvider;
    public Provider<ResourceManager> bookmarkStore;
    public Provider<localization.LocaleStore> localeStore;
    public Provider<app.auth2.NewsStore> newsStore;
    public Provider<notifications.NotificationService> notificationService;
    public Provider<crash.reporting.CrashlyticsReporter> toolbarState;
    public Provider<toolbar.ToolbarController> toolbarController;
    public Provider<app.books.UserSubjectCache> userSubjectCache;
    public Provider<device.DeviceInfo> deviceInfo;
    public Provider<requests.RequestHelper> requestHelper;
    public Provider<commenting.CommentService> commentService;
    public details.DetailsFactory statsFactory;
    public Provider<info.GeneralInfoSource> pageViewClient;
    public Provider<PageViewAnalyticsService> pageViewAnalyticsService;
    public PageViewPresenterFactory pageViewPresenterFactory;
    /**
     * Scoped wrapper around pageViewPresenterFactory. The constructor stores both, so the raw
     * factory also stays reachable as a field.
     */
    public Provider<PageViewAnalytics> pageViewPresenter;
    /**
     * tipsProvider and alertsProvider share the TipsSource type but come from different factories.
     * Only getTipsSource reads tipsProvider, while the feed inject methods and injectPageViewer
     * use alertsProvider.
     */
    public Provider<tips.TipsSource> tipsProvider;
    public Provider<tips.TipsSource> alertsProvider;
    public Provider<layout.ArticleLayoutCache> articleLayoutCache;
    public analytics.ProviderAdapter connectivityMonitor;
    /**
     * Despite the field name, this yields an ArticleDetailsController. injectArticleDetails and
     * injectPageViewer both read it, and they receive the same scoped instance.
     */
    public Provider<details.ArticleDetailsController> pushRegistry;
    public Provider<app.autotranslate.TranslationStateController> translationStateController;
    /**
     * Scoped CollectionsCache. ReadingTools, ArticleMenuPopup, ArticleToolsBlock, Notes and
     * ArticleView all receive this one object, so state held in it is visible to all of them.
     */
    public Provider<cache.CollectionsCache> userIdentity;
    /**
     * Scoped CommentDraftStore. AddCommentView and BaseCommentsThreadView get the same instance,
     * so a draft stored by one is seen by the other.
     */
    public Provider<CommentDraftStore> commentsLoader;
    public Provider<community.TokenStore> tokenStore;
    public Provider<app.download.PushManager> readingPreferences;
    public app.provider.ProvidedValueFactory httpFactory;
    public Provider<io.reactivex.Scheduler> scheduler;
    public Provider<feed.PushSettings> dateFormatter;
    public Provider<com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileTracker> profileTracker;
    public Provider<ads.AdsConfig> adsConfig;
    public Provider<loading.LocaleProvider> localeProvider;
    public Provider<themes.ThemeManager> themeManager;
    public Provider<themes.FontManager> fontManager;
    public Provider<themes.LayoutManager> layoutManager;
    public Provider<app.billing.PurchaseService> reportService;
    public Provider<app.settings.AppConfig.FeatureFlags> featureFlags;
    /**
     * Unscoped. injectPageViewer wraps it in DoubleCheck.lazy, so its result is cached only inside
     * each Lazy handle, not across the component.
     */
    public feed.FeedPresenterFactory appLaunchCoordinator;
    public Provider<app.content.InnocentService> sessionManager;
    public app.provider.ProvidedValueFactory uiFactory;
    public Provider<app.personalization.ImplicitPersonalizationStore> themeFonts;
    public Provider<app.billing.BillingService> reviewGate;

    /**
     * Of the constructor arguments, viewBindings, contextFactory, networkFactory and
     * articlePresenter are consumed only here and are not kept. utilsModule and articlePresenter
     * share a type but feed different providers.
     */
    public AppComponent(AppModule appModule, articles.ArticlePresenter utilsModule, web.WebModule webModule, ViewBindings viewBindings, app.component2.ProviderPair accountModule, onboarding.ContextFactory contextFactory, modules.NetworkModule networkFactory, articles.ArticlePresenter articlePresenter) {
        this.appModule = appModule;
        this.accountModule = accountModule;
        this.webModule = webModule;
        this.utilsModule = utilsModule;
        // Must come first, because nearly every provider below takes contextModule as an input.
        this.contextModule = new core.ContextModule(appModule, 4);
        this.appConfig = DoubleCheck.provider(new com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesProvider(this.contextModule, 1));
        this.generalInfo = DoubleCheck.provider(new analytics.SettingsProvider(this.contextModule, 1));
        // Depends on appConfig and generalInfo, so those two must be assigned above it. Swapping
        // the order would hand the factory a null provider.
        this.sessionInfo = DoubleCheck.provider(new UserSettingsProvider(this.contextModule, this.appConfig, this.generalInfo));
        this.dataService = DoubleCheck.provider(new DatabaseHelperFactory(this.contextModule, this.sessionInfo, this.generalInfo, this.appConfig));
        // SingletonHolder.instance supplies one shared static factory. DoubleCheck still caches
        // what it produces, so this component creates at most one instance.
        this.timeProvider = DoubleCheck.provider(loading.ArticleLoaderFactory.SingletonHolder.instance);
        // serviceManager is built from dataService, generalInfo, appConfig and timeProvider. It is
        // then passed into many later providers and getters, so it has to be assigned early in
        // this sequence.
        this.serviceManager = DoubleCheck.provider(new SwitchingProvider(this.contextModule, this.dataService, this.generalInfo, this.appConfig, this.timeProvider, 2));
        this.navigationModule = ModuleFactory.create(utilsModule);
        this.repositoryModule = ReachabilityFactory.create(this.contextModule, this.navigationModule);
        // The unscoped navigationModule and repositoryModule chain ends here in one scoped
        // NewspaperRepository.
        this.userRepository = DoubleCheck.provider(core.ContextModule.provideUserRepository(this.repositoryModule));
        this.dispatcher = DoubleCheck.provider(core.ProviderHelpers.create(this.dataService));
        // Combines serviceManager, userRepository, appConfig and dispatcher, which are all
        // assigned just above.
        this.articleRepository = DoubleCheck.provider(feed.FeedPresenterFactory.create(this.serviceManager, this.userRepository, this.appConfig, this.dispatcher));
        this.languageProvider = DoubleCheck.provider(analytics.SettingsProvider.create(this.appConfig));
        this.networkClient = DoubleCheck.provider(ReachabilityFactory.forServices(this.languageProvider, this.serviceManager));
        this.serviceSubjectCache = DoubleCheck.provider(new app.books.ServiceSubjectCacheFactory(this.contextModule, this.serviceManager, 0));
        // ActivityTracker draws on articleRepository, networkClient and serviceSubjectCache, so
        // those three are built first.
        this.activityTracker = DoubleCheck.provider(new ActivityTrackerFactory(viewBindings, this.contextModule, this.appConfig, this.serviceManager, this.articleRepository, this.networkClient, this.serviceSubjectCache));
        this.activityReporter = DoubleCheck.provider(new reporting.ActivityReporterFactory(viewBindings, this.appConfig, this.activityTracker));
        this.settingsProvider = new analytics.SettingsProvider(appModule, 4);
        // AuthorizationManager takes the unscoped settingsProvider created on the previous line,
        // along with the scoped session and service providers.
        this.cookieStore = DoubleCheck.provider(new AuthorizationManagerFactory(this.sessionInfo, this.generalInfo, this.serviceManager, this.settingsProvider));
        this.userSession = DoubleCheck.provider(NotificationHelperFactory.SingletonHolder.instance);
        this.feedRepository = DoubleCheck.provider(new AccountProviderFactory(this.contextModule, this.serviceManager, 2));
        // HotspotManager needs networkClient, userSession and feedRepository. This is why those
        // three are assigned before it.
        this.searchService = DoubleCheck.provider(new ee.HotspotManagerFactory(this.contextModule, this.networkClient, this.appConfig, this.sessionInfo, this.userSession, this.feedRepository, 0));
        this.shareRouter = new analytics.ProviderAdapter(this.searchService, 0);
        // analyticsDispatcher wraps shareRouter, which in turn wraps searchService. The three must
        // stay in this order.
        this.analyticsDispatcher = new app.component2.AnalyticsDispatcher(appModule, this.shareRouter, 1);

        // Analytics dispatchers are collected into a multibound set.
        int ignored = pn.d_2.c;
        // The builder is filled with the one analyticsDispatcher, and its two fields then go into
        // the eventBus constructor together with null.
        pn.d_2.b_2 setBuilder = new pn.d_2.b_2<>();
        setBuilder.b.add(this.analyticsDispatcher);
        // eventBus must be built here, before adsProvider, because the AnalyticsTracker factory on
        // the next statement takes it as its input.
        this.eventBus = new pn.d_2<>(setBuilder.a, setBuilder.b, null);

        this.adsProvider = DoubleCheck.provider(new analytics.SettingsProvider(this.eventBus, 0));
        // AutoTranslationRepository depends on adsProvider, so it follows the eventBus and
        // AnalyticsTracker setup.
        this.articleBookmarks = DoubleCheck.provider(new commenting.CommentServiceFactory(this.appConfig, this.sessionInfo, this.adsProvider, 1));
        this.requestConfig = DoubleCheck.provider(new app.component2.ConfigFactory(appModule, this.contextModule, 2));
        this.pagerProvider = DoubleCheck.provider(new resources.ResourceUrlDownloaderFactory(this.contextModule, this.generalInfo, this.serviceManager, 0));
        // This provider and the next two take the networkFactory argument, which is not stored.
        // They are the only places it is used.
        this.bookmarkStore = DoubleCheck.provider(new app.provider.ProvidedValueFactory(networkFactory, this.contextModule, 2));
        this.localeStore = DoubleCheck.provider(new app.component2.LocaleStoreFactory(networkFactory, this.contextModule, 0));
        this.newsStore = DoubleCheck.provider(new app.provider.ProvidedServiceFactory(networkFactory, this.contextModule, 1));
        this.notificationService = DoubleCheck.provider(new app.provider.ServiceFactory(appModule, this.dataService, 3));
        this.toolbarState = DoubleCheck.provider(crash.reporting.ReporterProvider.SingletonHolder.instance);
        // The ToolbarController comes from appModule and the CrashlyticsReporter provider assigned
        // just above.
        this.toolbarController = DoubleCheck.provider(new app.provider.ProvidedServiceFactory(appModule, this.toolbarState, 2));
        this.userSubjectCache = DoubleCheck.provider(new app.provider.ServiceFactory(appModule, this.contextModule, this.serviceManager, 2));
        this.deviceInfo = DoubleCheck.provider(new ModuleFactory(appModule, 2));
        // RequestHelper needs deviceInfo and requestConfig, both assigned above. adsConfig and
        // sessionManager later build on it.
        this.requestHelper = DoubleCheck.provider(new AuthorizationManagerFactory(appModule, this.contextModule, this.deviceInfo, this.requestConfig));
        this.commentService = DoubleCheck.provider(new commenting.CommentServiceFactory(this.contextModule, this.appConfig, this.serviceManager, 0));
        this.statsFactory = new details.DetailsFactory(this.contextModule, 2);
        this.pageViewClient = DoubleCheck.provider(new app.provider.ServiceFactory(articlePresenter, this.contextModule, this.generalInfo, 0));
        this.pageViewAnalyticsService = DoubleCheck.provider(new app.provider.ProvidedServiceFactory(articlePresenter, this.pageViewClient, 0));
        // The assignment inside the call stores the unscoped factory in pageViewPresenterFactory,
        // and the same object is wrapped in DoubleCheck for pageViewPresenter.
        this.pageViewPresenter = DoubleCheck.provider(this.pageViewPresenterFactory = new PageViewPresenterFactory(this.statsFactory, this.pageViewAnalyticsService, this.serviceManager, this.networkClient));
        // The two TipsSource providers differ only in their factory classes. Both take the
        // constructor's contextFactory with contextModule.
        this.tipsProvider = DoubleCheck.provider(new app.component2.ConfigFactory(contextFactory, this.contextModule, 0));
        this.alertsProvider = DoubleCheck.provider(new app.provider.ServiceFactory(contextFactory, this.contextModule, 0));
        this.articleLayoutCache = DoubleCheck.provider(AccountProviderFactory.create(this.contextModule, this.userSubjectCache));
        this.connectivityMonitor = new analytics.ProviderAdapter(this.networkClient, 1);
        // connectivityMonitor, created just above, adapts networkClient and is the only input to
        // this ArticleDetailsController provider.
        this.pushRegistry = DoubleCheck.provider(new details.DetailsFactory(this.connectivityMonitor, 0));
        this.translationStateController = DoubleCheck.provider(new feed.FeedPresenterFactory(this.networkClient, this.searchService, this.appConfig, this.articleBookmarks, 1));
        this.userIdentity = DoubleCheck.provider(community.CollectionsCacheFactory.SingletonHolder.instance);
        this.commentsLoader = DoubleCheck.provider(new core.ContextModule(this.serviceManager, 2));
        this.tokenStore = DoubleCheck.provider(community.TokenStoreFactory.SingletonHolder.instance);
        this.readingPreferences = DoubleCheck.provider(details.DetailsFactory.create(this.serviceManager));
        this.httpFactory = new app.provider.ProvidedValueFactory(accountModule, this.appConfig, 1);
        this.scheduler = DoubleCheck.provider(SchedulerFactory.SingletonHolder.instance);
        this.dateFormatter = DoubleCheck.provider(PushSettingsFactory.SingletonHolder.instance);
        this.profileTracker = DoubleCheck.provider(new com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesProvider(this.contextModule, 0));
        this.adsConfig = DoubleCheck.provider(ads.AdsConfigFactory.create(this.requestHelper, this.deviceInfo));
        this.localeProvider = DoubleCheck.provider(loading.LocaleProviderFactory.SingletonHolder.instance);
        this.themeManager = DoubleCheck.provider(themes.ThemeManagerFactory.SingletonHolder.instance);
        this.fontManager = DoubleCheck.provider(themes.FontManagerFactory.SingletonHolder.instance);
        this.layoutManager = DoubleCheck.provider(themes.LayoutManagerFactory.SingletonHolder.instance);
        // PurchaseService is built from adsConfig and the four shared singleton factories assigned
        // in the lines before it.
        this.reportService = DoubleCheck.provider(assembly.ReportServiceFactory.create(this.adsConfig, this.localeProvider, this.themeManager, this.fontManager, this.layoutManager));
        this.featureFlags = DoubleCheck.provider(new settings.FeatureFlagsFactory(this.contextModule, this.appConfig, this.feedRepository, 0));
        // Left unscoped, so each get() runs the factory again. It combines appConfig,
        // readingPreferences, bookmarkStore and a shared task provider factory.
        this.appLaunchCoordinator = new feed.FeedPresenterFactory(this.appConfig, this.readingPreferences, this.bookmarkStore, app.deferred.TaskProviderFactory.SingletonHolder.instance, 2);
        this.sessionManager = DoubleCheck.provider(core.ProviderHelpers.createFrom(this.requestHelper));
        this.uiFactory = new app.provider.ProvidedValueFactory(webModule, this.serviceManager, 0);
        this.themeFonts = DoubleCheck.provider(themes.ThemeFontsFactory.SingletonHolder.instance);
        // Assigned last because BillingService depends on sessionManager, uiFactory and
        // themeFonts, which are all created just before it.
        this.reviewGate = DoubleCheck.provider(SwitchingProvider.create(this.sessionManager, this.timeProvider, this.uiFactory, this.themeFonts, this.appConfig));
    }

    @Override
    public final void injectVolumes(panels.CommentsPanel target) {
        // A new DeepLinkHandler and a new TaskProvider are built for each injected panel, while
        // its config, preferences and ResourceManager arguments are the shared scoped instances.
        target.deepLinkHandler = new links.DeepLinkHandler(appConfig.get(), readingPreferences.get(), bookmarkStore.get(), new tasks.TaskProvider());
    }

    @Override
    public final void injectFooter(app.feed.BannerFeed target) {
        // BannerFeed, AudioFeed, CategoryFeedProvider, ArticleDataProvider and SocialProfileFeed
        // all receive the same scoped TipsSource from alertsProvider.
        target.alerts = alertsProvider.get();
    }

    @Override
    public final void injectReport(reading.ReadingTools target) {
        target.identity = userIdentity.get();
    }

    @Override
    public final void injectLayouts(ArticleMenuPopup target) {
        target.collectionsCache = userIdentity.get();
        target.appConfig = appConfig.get();
    }

    @Override
    public final void injectHeader(AddCommentView view) {
        view.commentsLoader = commentsLoader.get();
    }

    @Override
    public final void injectRecentCoverage(tips.Navigation target) {
        target.tokenStore = tokenStore.get();
    }

    @Override
    public final void injectTools(ArticleToolsBlock block) {
        // All four fields come from scoped providers, so every ArticleToolsBlock shares the same
        // collections cache, config, settings and ServiceManager.
        block.collectionsService = userIdentity.get();
        block.config = appConfig.get();
        block.userSettings = sessionInfo.get();
        block.serviceManager = serviceManager.get();
    }

    public final void injectPageViewer(ArticleView view) {
        // The Context is derived from appModule on each call instead of from a cached provider.
        view.context = core.ContextModule.provideContext(appModule);
        view.sessionInfo = DoubleCheck.lazy(sessionInfo);
        view.dataService = dataService.get();
        view.hostConfig = DoubleCheck.lazy(readingPreferences);
        view.pagerProvider = DoubleCheck.lazy(pagerProvider);
        view.httpFactory = DoubleCheck.lazy(httpFactory);
        view.userSession = DoubleCheck.lazy(userSession);
        view.appConfig = DoubleCheck.lazy(appConfig);
        view.scheduler = DoubleCheck.lazy(scheduler);
        view.dateFormatter = DoubleCheck.lazy(dateFormatter);
        // The subscriptionManager and purchaseManager fields receive lazy handles to the
        // ActivityTracker and ActivityReporter providers.
        view.subscriptionManager = DoubleCheck.lazy(activityTracker);
        view.purchaseManager = DoubleCheck.lazy(activityReporter);
        view.articleRepository = DoubleCheck.lazy(articleRepository);
        view.dispatcher = DoubleCheck.lazy(dispatcher);
        view.notificationService = DoubleCheck.lazy(notificationService);
        // adsProvider, toolbarController and translationStateController are resolved eagerly here,
        // so injection builds them if they do not already exist.
        view.adsProvider = adsProvider.get();
        view.offlineCache = toolbarController.get();
        view.profileTracker = DoubleCheck.lazy(profileTracker);
        view.pushRegistry = DoubleCheck.lazy(pushRegistry);
        view.searchService = DoubleCheck.lazy(searchService);
        view.downloadService = translationStateController.get();
        view.generalInfo = generalInfo.get();
        view.serviceManager = DoubleCheck.lazy(serviceManager);
        view.networkClient = DoubleCheck.lazy(networkClient);
        view.cookieStore = DoubleCheck.lazy(cookieStore);
        view.userIdentity = userIdentity.get();
        view.reportService = DoubleCheck.lazy(reportService);
        view.alertsProvider = DoubleCheck.lazy(alertsProvider);
        view.commentService = commentService.get();
        view.editionRepository = userSubjectCache.get();
        // homeRouter receives the scoped PageViewAnalytics from pageViewPresenter.
        view.homeRouter = pageViewPresenter.get();
        view.pageLoader = DoubleCheck.lazy(serviceSubjectCache);
        view.feedRepository = DoubleCheck.lazy(feedRepository);
        view.featureFlags = DoubleCheck.lazy(featureFlags);
        // This Lazy wraps an unscoped factory, so each injected view may end up with its own
        // instance, created on first access.
        view.appLaunchCoordinator = DoubleCheck.lazy(appLaunchCoordinator);
    }

    @Override
    public final void injectHighlights(app.feed.AudioFeed target) {
        target.alerts = alertsProvider.get();
    }

    @Override
    public final app.api.TrialEligibility getSchedulers() {
        // The ServiceManager is fetched before the null checks, so a missing webModule fails only
        // after that scoped instance has been created. A new TrialEligibility is returned on every
        // call.
        web.WebModule module = webModule;
        ServiceManager manager = serviceManager.get();
        Objects.requireNonNull(module);
        // Kotlin's checkNotNullParameter throws if the provider yielded null, naming the parameter
        // serviceManager.
        Intrinsics.checkNotNullParameter(manager, "serviceManager");
        return new app.api.TrialEligibility(manager);
    }

    @Override
    public final void injectToolbar(reading.Notes target) {
        target.identity = userIdentity.get();
    }

    @Override
    public final void injectCatalog(app.auth.PageViewAnalytics target) {
        // All five values are scoped singletons, so this target shares them with every other
        // consumer of the component.
        target.authorizationManager = cookieStore.get();
        target.serviceManager = serviceManager.get();
        target.generalInfo = generalInfo.get();
        target.userSettings = sessionInfo.get();
        target.activityTracker = activityTracker.get();
    }

    @Override
    public final void injectVersionTracker(VersionTracker target) {
        target.userSettings = sessionInfo.get();
    }

    @Override
    public final void injectArticleDetails(ArticleDetailsView view) {
        // getArticleBookmarkStore builds a new ArticleBookmarkStore, so each injected view gets
        // its own store. Every other field here comes from a scoped provider or is a new
        // PageViewHelper.
        view.articleBookmarkStore = getArticleBookmarkStore();
        view.articleLayoutCache = articleLayoutCache.get();
        view.pageViewHelper = new app.books.PageViewHelper(core.ContextModule.provideContext(appModule));
        view.userSubjectCache = userSubjectCache.get();
        view.articleDetailsController = pushRegistry.get();
        view.commentService = commentService.get();
        view.translationStateController = translationStateController.get();
    }

    @Override
    public final void injectFilters(app.feed.CategoryFeedProvider target) {
        target.tags = alertsProvider.get();
    }

    @Override
    public final void injectActions(ArticleDataProvider target) {
        target.alerts = alertsProvider.get();
    }

    @Override
    public final void injectFullText(BaseCommentsThreadView view) {
        view.commentsRepository = commentsLoader.get();
    }

    @Override
    public final void injectLoading(trial.dialogs.TrialEligibilityPresenter target) {
        // getSchedulers builds a fresh TrialEligibility for each presenter, while billingFlow and
        // purchaseFlow are the shared BillingService and PurchaseService.
        target.repository = getSchedulers();
        target.billingFlow = reviewGate.get();
        target.purchaseFlow = reportService.get();
    }

    @Override
    public final feedback.PurchaseHelper getSecureStore() {
        // appConfig, generalInfo and requestHelper are resolved before the null checks, so those
        // singletons exist even when a later check throws.
        AppModule module = appModule;
        app.settings.AppConfig configuration = appConfig.get();
        Context context = core.ContextModule.provideContext(appModule);
        app.settings.AccountManager accountManager = generalInfo.get();
        requests.RequestHelper helper = requestHelper.get();
        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(configuration, "appConfiguration");
        Intrinsics.checkNotNullParameter(accountManager, "generalInfo");
        Intrinsics.checkNotNullParameter(helper, "requestHelper");
        // A new DeviceInfoProvider is built on each call from the checked configuration,
        // RequestHelper, AccountManager and Context.
        ads.DeviceInfoProvider deviceInfoProvider = new ads.DeviceInfoProvider(configuration, helper, accountManager, context);
        // utilsModule is only null-checked. The TimeSource and ArticlePresenter passed to the
        // PurchaseHelper are freshly constructed, not taken from any provider.
        Objects.requireNonNull(utilsModule);
        timing.TimeSource timeSource = new timing.TimeSource();
        articles.ArticlePresenter articlePresenter = new articles.ArticlePresenter();
        return new feedback.PurchaseHelper(deviceInfoProvider, timeSource, articlePresenter);
    }

    @Override
    public final void injectAuthor(app.feed.SocialProfileFeed target) {
        target.tags = alertsProvider.get();
    }

    @Override
    public final Context getContext() {
        // This returns the Context obtained from appModule each time. No field caches it.
        return core.ContextModule.provideContext(appModule);
    }

    @Override
    public final device.DeviceInfo getImageLoader() {
        return deviceInfo.get();
    }

    @Override
    public final app.settings.UserSettings getSettings() {
        return sessionInfo.get();
    }

    @Override
    public final app.settings.AccountManager getSecureStoreAccount() {
        return generalInfo.get();
    }

    @Override
    public final resources.ResourceUrlDownloader getDatabase() {
        return pagerProvider.get();
    }

    @Override
    public final app.books.UserSubjectCache getSubscriptionStore() {
        return userSubjectCache.get();
    }

    @Override
    public final app.autotranslate.AutoTranslationRepository getAutoTranslationRepository() {
        return articleBookmarks.get();
    }

    @Override
    public final DatabaseHelper getDatabaseHelper() {
        return dataService.get();
    }

    @Override
    public final requests.RequestHelper getRequestHelper() {
        return requestHelper.get();
    }

    @Override
    public final ServiceManager getServiceManager() {
        return serviceManager.get();
    }

    @Override
    public final localization.LocaleStore getLocaleStore() {
        return localeStore.get();
    }

    @Override
    public final AuthorizationManager getAuthorizationManager() {
        return cookieStore.get();
    }

    @Override
    public final ResourceManager getResourceManager() {
        return bookmarkStore.get();
    }

    @Override
    public final requests.RequestConfig getRequestConfig() {
        return requestConfig.get();
    }

    @Override
    public final app.analytics.firebase.AnalyticsTracker getAnalyticsTracker() {
        return adsProvider.get();
    }

    @Override
    public final commenting.CommentService getCommentService() {
        return commentService.get();
    }

    @Override
    public final bookmarks.ArticleBookmarkStore getArticleBookmarkStore() {
        // Unlike most getters, this one builds a new store on every call. It wraps the result of
        // selectByFlag on accountModule and the current scoped AppConfig.
        return new bookmarks.ArticleBookmarkStore(app.provider.ProvidedValueFactory.selectByFlag(accountModule, appConfig.get()));
    }

    @Override
    public final tracking.ActivityTracker getActivityTracker() {
        return activityTracker.get();
    }

    @Override
    public final tips.TipsSource getTipsSource() {
        return tipsProvider.get();
    }

    @Override
    public final app.books.ServiceSubjectCache getServiceSubjectCache() {
        return serviceSubjectCache.get();
    }

    @Override
    public final app.settings.AppConfig getAppConfig() {
        return appConfig.get();
    }

    @Override
    public final app.auth2.NewsStore getNewsStore() {
        return newsStore.get();
    }

    @Override
    public final ee.HotspotManager getHotspotManager() {
        return searchService.get();
    }
}
