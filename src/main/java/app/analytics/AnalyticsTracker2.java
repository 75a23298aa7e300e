package app.analytics;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import articles.Article;

/**
 * The Firebase side of analytics (FirebaseAnalyticsTracker): one method per screen, event or user
 * step (log... and a few track...), sent as Firebase Analytics events.
 */
public interface AnalyticsTracker2 {
    void logSplashScreen(Activity activity);
    void logWelcomeScreen(Activity activity);
    void logSettingsSection(String section);
    void logAccountDeleted(boolean isSuccess);
    void logBanner(BannerCard card, BannerAction action, BannerContext context);
    void logMainMenuSelection(String label);
    void trackSignInScreen(Activity activity);
    void trackSignUpScreen();
    void trackSignupForm();
    void trackFreeTrialScreen(Activity activity);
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
    void trackPublicationDetailsScreen(Activity activity);
    void trackSupplementScreen(Activity activity);
    void logAccountsScreen();
    void logSourceAndFeed();
    void logAppBackground();
    void logAppForeground();
    void logIssueOpened(Edition newspaper);
    void logUserAction(ActionType action);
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

    /** Which sign-in or download flow an auth step, prompt or result belongs to. */
    enum FlowType {
        DOWNLOADED_ISSUE,
        DOWNLOADED_ARTICLE
    }

    /** What was shared; its name() is the value sent. */
    enum ShareContent {
        Issue,
        Campaign
    }

    /** Where a search ran; the value is sent with the search results screen. */
    enum SearchContext {
        ;
        public String getValue() {
            return name();
        }
    }

    /** A marketing banner card, the action taken on it and the screen it was shown on. */
    enum BannerCard {
        ;
        public String getValue() {
            return name();
        }
    }

    enum BannerAction {
        ;
        public String getValue() {
            return name();
        }
    }

    enum BannerContext {
        ;
        public String getValue() {
            return name();
        }
    }

    /** An item put in the cart: sent with add_to_cart. */
    final class PurchaseItem {
        public final String id;
        public final String name;
        public final Category category;
        public final double price;
        public final String currency;
        public final int quantity;
        public final double value;

        public PurchaseItem(String id, String name, Category category, double price, String currency, int quantity) {
            this.id = id;
            this.name = name;
            this.category = category;
            this.price = price;
            this.currency = currency;
            this.quantity = quantity;
            this.value = price * quantity;
        }

        /** The kind of product bought; the value is sent as item_category. */
        public enum Category {
            ;
            public String getValue() {
                return name();
            }
        }
    }

    /** A user action on a reading screen. */
    enum ActionType {
    }
}
