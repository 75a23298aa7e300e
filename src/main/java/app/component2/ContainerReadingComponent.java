package app.component2;

import android.content.Context;

import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;

import app.articlemenu.ArticleMenuPopup;
import app.auth.AuthorizationManager;
import app.auth2.DatabaseHelper;
import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.auth2.VersionTracker;
import app.feed.ArticleDataProvider;
import app.feed.CategoryFeedProvider;
import app.feed.SocialProfileFeed;
import repository.CommentsRepository;

/**
 * The reading component made from the app container (App sets it into util.Density), for the
 * reading views and feeds that inject themselves: feeds get the tag images, the article menu and
 * tools the collections and configuration, the comment views one shared comments repository
 * (which keeps the drafts), the version tracker the user settings. What only the full component
 * (app.di.AppComponent) binds fails with UnsupportedOperationException naming it.
 */
public final class ContainerReadingComponent implements ReadingComponent {
    public final AppContainer container;
    private final tips.TipsSource tipsSource;
    private final CommentsRepository commentsRepository = new CommentsRepository();
    private app.books.UserSubjectCache subscriptionStore;

    public ContainerReadingComponent(AppContainer container) {
        this.container = container;
        this.tipsSource = new tips.TipsSource(container.context);
    }

    private static UnsupportedOperationException unbound(String what) {
        return new UnsupportedOperationException(what + " is bound by the full reading component only");
    }

    @Override
    public void injectVolumes(panels.CommentsPanel target) {
        // The panel takes nothing from the container.
    }

    @Override
    public void injectFooter(app.feed.BannerFeed target) {
        target.alerts = tipsSource;
    }

    @Override
    public void injectReport(reading.ReadingTools target) {
        // The reading tools take nothing from the container.
    }

    @Override
    public void injectLayouts(ArticleMenuPopup target) {
        target.collectionsCache = container.collectionsCache;
        target.appConfig = container.appConfig;
    }

    @Override
    public void injectHeader(AddCommentView view) {
        view.commentsLoader = commentsRepository;
    }

    @Override
    public void injectRecentCoverage(tips.Navigation target) {
        // The navigation takes nothing from the container.
    }

    @Override
    public void injectTools(ArticleToolsBlock block) {
        block.collectionsService = container.collectionsCache;
        block.config = container.appConfig;
        block.userSettings = container.userSettings;
        block.serviceManager = container.serviceManager;
    }

    @Override
    public void injectHighlights(app.feed.AudioFeed target) {
        target.alerts = tipsSource;
    }

    @Override
    public app.api.TrialEligibility getSchedulers() {
        return new app.api.TrialEligibility(container.serviceManager);
    }

    @Override
    public void injectToolbar(reading.Notes target) {
        // The notes take nothing from the container.
    }

    @Override
    public void injectCatalog(app.auth.PageViewAnalytics target) {
        target.authorizationManager = container.getAuthorizationManager();
        target.serviceManager = container.serviceManager;
        target.generalInfo = container.accountManager;
        target.userSettings = container.userSettings;
    }

    @Override
    public void injectVersionTracker(VersionTracker target) {
        target.settings = container.userSettings;
        target.settingsHelper = container.userSettings;
    }

    @Override
    public void injectArticleDetails(ArticleDetailsView view) {
        // the auto translation controller (AppComponent's translationStateController), made for the first article shown over
        // the container's reachability, hotspot watcher and auto translation repository, not at the start
        synchronized (container) {
            if (container.routerHolder == null) {
                container.routerHolder = new app.autotranslate.TranslationStateController(container.getServiceReachabilityManager(),
                        container.getHotspotManager(), container.appConfig, container.getAutoTranslationRepository());
            }
        }
        view.translationStateController = container.routerHolder;
    }

    @Override
    public void injectFilters(CategoryFeedProvider target) {
        target.tags = tipsSource;
    }

    @Override
    public void injectActions(ArticleDataProvider target) {
        throw unbound("ArticleDataProvider");
    }

    @Override
    public void injectFullText(BaseCommentsThreadView view) {
        view.commentsRepository = commentsRepository;
    }

    @Override
    public void injectLoading(trial.dialogs.TrialEligibilityPresenter target) {
        app.util.Injector.component.inject(target);
    }

    @Override
    public feedback.PurchaseHelper getSecureStore() {
        throw unbound("PurchaseHelper");
    }

    @Override
    public void injectAuthor(SocialProfileFeed target) {
        target.tags = tipsSource;
    }

    @Override
    public Context getContext() {
        return container.context;
    }

    @Override
    public device.DeviceInfo getImageLoader() {
        throw unbound("DeviceInfo");
    }

    @Override
    public app.settings.UserSettings getSettings() {
        return container.userSettings;
    }

    @Override
    public app.settings.AccountManager getSecureStoreAccount() {
        return container.accountManager;
    }

    @Override
    public resources.ResourceUrlDownloader getDatabase() {
        return container.articleProvider.get();
    }

    @Override
    public synchronized app.books.UserSubjectCache getSubscriptionStore() {
        if (subscriptionStore == null) {
            subscriptionStore = new app.books.UserSubjectCache(container.context);
        }
        return subscriptionStore;
    }

    @Override
    public app.autotranslate.AutoTranslationRepository getAutoTranslationRepository() {
        return container.getAutoTranslationRepository();
    }

    @Override
    public DatabaseHelper getDatabaseHelper() {
        return container.databaseHelper;
    }

    @Override
    public requests.RequestHelper getRequestHelper() {
        throw unbound("RequestHelper");
    }

    @Override
    public ServiceManager getServiceManager() {
        return container.serviceManager;
    }

    @Override
    public localization.LocaleStore getLocaleStore() {
        return new localization.LocaleStore(container.context);
    }

    @Override
    public AuthorizationManager getAuthorizationManager() {
        return container.getAuthorizationManager();
    }

    @Override
    public ResourceManager getResourceManager() {
        return container.getResourceManager();
    }

    @Override
    public requests.RequestConfig getRequestConfig() {
        return new requests.RequestConfig(container.context);
    }

    @Override
    public app.analytics.firebase.AnalyticsTracker getAnalyticsTracker() {
        return container.crashReporter;
    }

    @Override
    public commenting.CommentService getCommentService() {
        throw unbound("CommentService");
    }

    @Override
    public bookmarks.ArticleBookmarkStore getArticleBookmarkStore() {
        throw unbound("ArticleBookmarkStore");
    }

    @Override
    public tracking.ActivityTracker getActivityTracker() {
        throw unbound("ActivityTracker");
    }

    @Override
    public tips.TipsSource getTipsSource() {
        return tipsSource;
    }

    @Override
    public app.books.ServiceSubjectCache getServiceSubjectCache() {
        return container.getServiceSubjectCache();
    }

    @Override
    public app.settings.AppConfig getAppConfig() {
        return container.appConfig;
    }

    @Override
    public app.auth2.NewsStore getNewsStore() {
        throw unbound("NewsStore");
    }

    @Override
    public ee.HotspotManager getHotspotManager() {
        return container.getHotspotManager();
    }
}
