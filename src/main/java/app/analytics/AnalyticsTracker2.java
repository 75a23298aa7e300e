package app.analytics;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import articles.Article;

/**
 * The Firebase side of the app's analytics tracker (analytics.AnalyticsTracker2), under the names
 * FirebaseAnalyticsTracker implements (log... and a few track...), sent as Firebase Analytics
 * events. Each call of the app's tracker is handed to its counterpart here; a call with no
 * counterpart sends nothing to Firebase.
 */
public interface AnalyticsTracker2 extends analytics.AnalyticsTracker2 {
    void logSplashScreen(Activity activity);
    void logWelcomeScreen(Activity activity);
    void logSettingsSection(String section);
    void logAccountDeleted(boolean isSuccess);
    void logBanner(BannerCard card, BannerAction action, BannerContext context);
    void logMainMenuSelection(String label);
    void trackSignupForm();
    void trackExpiredTrialScreen(Activity activity);
    void trackSignup(String subtype);
    void trackSigninForm();
    void logFavoriteAdded(IssueInfo newspaper);
    void logFavoriteRemoved(IssueInfo newspaper);
    void logShare(ShareContent content, String title);
    void logCopy(String copy);
    void logAutoDownloadSwitched(IssueInfo issue, boolean on);
    void logTranslate(String from, String to);
    void logIssueDateChanged(int daysBehind);
    void logBookmarkChanged(Article article);
    void logHomeLatestNews(Activity activity);
    void logHomeLatestIssues(Activity activity);
    void logMySubscription(Activity activity);
    void logCatalog(Activity activity, String catalogName);
    void logBookmarks(Activity activity, Collection bookmarks);
    void logDownloaded(Activity activity);
    void logLogin(String method, Service service);
    void logListen(Activity activity, IssueInfo newspaper);
    void logAddToCart(PurchaseItem item, IssueInfo issue);
    void logPurchase(double value, String currency);
    void logPaymentRestore(String restoreFrom, String orderId);
    void logSearchActivated(Activity context, String term);
    void logSearchDropdownClick(Activity context, String type, String term);
    void logSearchResults(Activity activity, String query, SearchContext contextName);
    void logPreferenceEvent(boolean onlyFavorite);
    void logArticleText(Activity context, Article article);
    void logComments(Activity context, Article article);
    void logReplica(Activity activity, Edition newspaper);
    void logIssueFlow(Activity context, Edition newspaper);
    void logIssueOrder(Activity activity, IssueInfo newspaper);
    void logAllPaymentOptions();
    void logStoryNavigation(String method, String direction, Article article, Article prevArticle, boolean isReplicaTextView);
    void logAccountsScreen();
    void logSourceAndFeed();
    void logAppBackground();
    void logAppForeground();
    void logIssueOpened(Edition newspaper);
    void logUserAction(UserAction action);
    void logOnboardingShown();
    void logToggle(String name, boolean enabled);
    void logIssueDownloaded(Edition newspaper);
    void logOnboardingCompleted();
    void logOnboardingSkipped();
    void logFlowResult(boolean success, String step, String error, FlowType flowType);
    void logRateAppShown();
    void logIssueDeleted(Edition newspaper);
    void logCustomEvent(String category, String action, String label, String value);
    void logRateAppAccepted();
    void logRateAppDeclined();
    void logFlowStep(String step, String detail, FlowType flowType);

    default void trackAppResumed() { logAppForeground(); }
    default void trackAppPaused() { logAppBackground(); }
    default void trackActivityChange(String screenClass, String lastActivityName) { }
    default void trackRestorePurchases() { }
    default void trackAccounts() { logAccountsScreen(); }
    default void trackReplica(Activity activity, Edition newspaper) { logReplica(activity, newspaper); }
    default void trackIssueFlow(Activity activity, Edition newspaper) { logIssueFlow(activity, newspaper); }
    default void trackSignUpForm() { trackSignupForm(); }
    default void trackSignInForm() { trackSigninForm(); }
    default void trackSearchResults(Activity activity, String query, SearchContext context) { logSearchResults(activity, query, context); }
    default void trackSearchActivated(Activity activity, String query) { logSearchActivated(activity, query); }
    default void trackSearchDropdownClick(Activity activity, String item, String query) { logSearchDropdownClick(activity, item, query); }
    default void trackAutoDownloadSwitched(IssueInfo issue, boolean added) { logAutoDownloadSwitched(issue, added); }
    default void trackSettingsSection(String section) { logSettingsSection(section); }
    default void trackFavoriteAdded(IssueInfo issue) { logFavoriteAdded(issue); }
    default void trackFavoriteRemoved(IssueInfo issue) { logFavoriteRemoved(issue); }
    default void trackShare(ShareContent contentType, String title) { logShare(contentType, title); }
    default void trackDownloaded(Activity activity) { logDownloaded(activity); }
    default void trackListen(Activity activity, IssueInfo issue) { logListen(activity, issue); }
    default void trackMainMenu(String selection) { logMainMenuSelection(selection); }
    default void trackIssueDateChanged(int age) { logIssueDateChanged(age); }
    default void trackBanner(BannerCard card, BannerAction action, BannerContext bannerContext) { logBanner(card, action, bannerContext); }
    default void trackCopy(String copy) { logCopy(copy); }
    default void trackLatestNewsScreen(Activity activity) { logHomeLatestNews(activity); }
    default void trackLatestIssuesScreen(Activity activity) { logHomeLatestIssues(activity); }
    default void trackExpiredFreeTrialScreen(Activity activity) { trackExpiredTrialScreen(activity); }
    default void trackWelcomeScreen(Activity activity) { logWelcomeScreen(activity); }
    default void trackSplashScreen(Activity activity) { logSplashScreen(activity); }
    default void trackSignUp(String method) { trackSignup(method); }
    default void trackLogin(String method, Service service) { logLogin(method, service); }
    default void trackAppLaunch() { }
    default void trackRateApp() { logRateAppShown(); }
    default void trackEditionOpened(Edition editionItem) { logIssueOpened(editionItem); }
    default void trackAllPaymentOptions() { logAllPaymentOptions(); }
    default void trackAddToCart(PurchaseItem item, IssueInfo issue) { logAddToCart(item, issue); }
    default void trackPurchase(double value, String currency) { logPurchase(value, currency); }
    default void trackIssueOrder(Activity activity, IssueInfo newspaper) { logIssueOrder(activity, newspaper); }
    default void trackCatalog(Activity activity, String catalogName) { logCatalog(activity, catalogName); }
    default void trackEditionDownloaded(Edition newspaper) { logIssueDownloaded(newspaper); }
    default void trackSwitchToTextView(boolean toNp) { }
    default void trackSwitchToPageView(boolean toNp) { }
    default void trackEditionDeleted(Edition newspaper) { logIssueDeleted(newspaper); }
    default void trackBookmarks(Activity activity, Collection collection) { logBookmarks(activity, collection); }
    default void trackMySubscription(Activity activity) { logMySubscription(activity); }
    default void trackStoryNavigation(String method, String direction, Article article, Article currentArticle, boolean isTextView) { logStoryNavigation(method, direction, article, currentArticle, isTextView); }
    default void trackArticleText(Activity activity, Article article) { logArticleText(activity, article); }
    default void trackArticleOpened(Article article) { }
    default void trackComments(Activity activity, Article article) { logComments(activity, article); }
    default void trackLogout() { }
    default void trackOnboardingStarted() { logOnboardingShown(); }
    default void trackOnboardingCompleted() { logOnboardingCompleted(); }
    default void trackUserAction(UserAction action) { logUserAction(action); }
    default void trackSectionChange(String from, String to) { }
    default void trackToggle(String name, boolean enabled) { logToggle(name, enabled); }
    default void trackAuthResult(boolean success, String first, String second, FlowType flowType) { logFlowResult(success, first, second, flowType); }
    default void trackCustomEvent(String first, String second, String third, String fourth) { logCustomEvent(first, second, third, fourth); }
    default void trackTrialStarted() { }
    default void trackAuthStep(String first, String second, FlowType flowType) { logFlowStep(first, second, flowType); }
}
