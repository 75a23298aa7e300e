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

/**
 * What the reading screens take from the app component (app.di.AppComponent): field injection
 * of views, feeds and popups, and the shared stores. The callers reach it through
 * util.Density.component; the overloads at the end are the names they call.
 */
public interface ReadingComponent {
    void injectVolumes(panels.CommentsPanel target);

    void injectFooter(app.feed.BannerFeed target);

    void injectReport(reading.ReadingTools target);

    void injectLayouts(ArticleMenuPopup target);

    void injectHeader(AddCommentView view);

    void injectRecentCoverage(tips.Navigation target);

    void injectTools(ArticleToolsBlock block);

    void injectHighlights(app.feed.AudioFeed target);

    app.api.TrialEligibility getSchedulers();

    void injectToolbar(reading.Notes target);

    void injectCatalog(app.auth.PageViewAnalytics target);

    void injectVersionTracker(VersionTracker target);

    void injectArticleDetails(ArticleDetailsView view);

    void injectFilters(CategoryFeedProvider target);

    void injectActions(ArticleDataProvider target);

    void injectFullText(BaseCommentsThreadView view);

    void injectLoading(trial.dialogs.TrialEligibilityPresenter target);

    feedback.PurchaseHelper getSecureStore();

    void injectAuthor(SocialProfileFeed target);

    Context getContext();

    device.DeviceInfo getImageLoader();

    app.settings.UserSettings getSettings();

    app.settings.AccountManager getSecureStoreAccount();

    resources.ResourceUrlDownloader getDatabase();

    app.books.UserSubjectCache getSubscriptionStore();

    app.autotranslate.AutoTranslationRepository getAutoTranslationRepository();

    DatabaseHelper getDatabaseHelper();

    requests.RequestHelper getRequestHelper();

    ServiceManager getServiceManager();

    localization.LocaleStore getLocaleStore();

    AuthorizationManager getAuthorizationManager();

    ResourceManager getResourceManager();

    requests.RequestConfig getRequestConfig();

    app.analytics.firebase.AnalyticsTracker getAnalyticsTracker();

    commenting.CommentService getCommentService();

    bookmarks.ArticleBookmarkStore getArticleBookmarkStore();

    tracking.ActivityTracker getActivityTracker();

    tips.TipsSource getTipsSource();

    app.books.ServiceSubjectCache getServiceSubjectCache();

    app.settings.AppConfig getAppConfig();

    app.auth2.NewsStore getNewsStore();

    ee.HotspotManager getHotspotManager();

    default void injectCategoryFeedProvider(CategoryFeedProvider target) {
        injectFilters(target);
    }

    default void injectSocialProfileFeed(SocialProfileFeed target) {
        injectAuthor(target);
    }

    default void inject(ArticleMenuPopup target) {
        injectLayouts(target);
    }

    default void inject(ArticleToolsBlock target) {
        injectTools(target);
    }

    default void inject(BaseCommentsThreadView target) {
        injectFullText(target);
    }
}
