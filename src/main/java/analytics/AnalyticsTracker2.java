package analytics;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import articles.Article;

/**
 * The app's analytics tracker: one method per screen, event or user step (track...). The app's
 * tracker (app.analytics.firebase.AnalyticsTracker) sends each as a flat event.
 */
public interface AnalyticsTracker2 {
    void trackAppResumed();
    void trackAppPaused();
    void trackActivityChange(String screenClass, String lastActivityName);
    void trackRestorePurchases();
    void trackAccounts();
    void trackReplica(Activity activity, Edition newspaper);
    void trackIssueFlow(Activity activity, Edition newspaper);
    void trackSignUpScreen();
    void trackSignUpForm();
    void trackSignInForm();
    void trackSearchResults(Activity activity, String query, SearchContext context);
    void trackSearchActivated(Activity activity, String query);
    void trackSearchDropdownClick(Activity activity, String item, String query);
    void trackAutoDownloadSwitched(IssueInfo issue, boolean added);
    void trackSettingsSection(String section);
    void trackFavoriteAdded(IssueInfo issue);
    void trackFavoriteRemoved(IssueInfo issue);
    void trackShare(ShareContent contentType, String title);
    void trackDownloaded(Activity activity);
    void trackListen(Activity activity, IssueInfo issue);
    void trackMainMenu(String selection);
    void trackIssueDateChanged(int age);
    void trackBanner(BannerCard card, BannerAction action, BannerContext bannerContext);
    void trackCopy(String copy);
    void trackLatestNewsScreen(Activity activity);
    void trackLatestIssuesScreen(Activity activity);
    void trackExpiredFreeTrialScreen(Activity activity);
    void trackFreeTrialScreen(Activity activity);
    void trackWelcomeScreen(Activity activity);
    void trackSplashScreen(Activity activity);
    void trackSignUp(String method);
    void trackSignInScreen(Activity activity);
    void trackLogin(String method, Service service);

    /** A sign-in by method, with no service known yet. */
    default void trackLogin(String method) {
        trackLogin(method, null);
    }
    void trackPublicationDetailsScreen(Activity activity);
    void trackSupplementScreen(Activity activity);
    void trackAppLaunch();
    void trackRateApp();
    void trackEditionOpened(Edition editionItem);
    void trackAllPaymentOptions();
    void trackAddToCart(PurchaseItem item, IssueInfo issue);
    void trackPurchase(double value, String currency);
    void trackIssueOrder(Activity activity, IssueInfo newspaper);
    void trackCatalog(Activity activity, String catalogName);
    void trackEditionDownloaded(Edition newspaper);
    void trackSwitchToTextView(boolean toNp);
    void trackSwitchToPageView(boolean toNp);
    void trackEditionDeleted(Edition newspaper);
    void trackBookmarks(Activity activity, Collection collection);
    void trackMySubscription(Activity activity);
    void trackStoryNavigation(String method, String direction, Article article, Article currentArticle, boolean isTextView);
    void trackArticleText(Activity activity, Article article);
    void trackArticleOpened(Article article);
    void trackComments(Activity activity, Article article);
    void trackLogout();
    void trackOnboardingStarted();
    void trackOnboardingCompleted();
    void trackUserAction(UserAction action);
    void trackSectionChange(String from, String to);
    void trackToggle(String name, boolean enabled);
    void trackAuthResult(boolean success, String first, String second, FlowType flowType);
    void trackCustomEvent(String first, String second, String third, String fourth);
    void trackTrialStarted();
    void trackAuthStep(String first, String second, FlowType flowType);

    /** A setting was switched on or off: sent as a toggle of that setting. */
    default void trackSettingChanged(String setting, boolean enabled) {
        trackToggle(setting, enabled);
    }

    /** A sign-in through an outside provider (its id) that ended on this service: sent as a login with that method. */
    default void trackAuthorization(String providerId, Service service) {
        trackLogin(providerId, service);
    }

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
        public final String itemId;
        public final String itemName;
        public final Category category;
        public final double price;
        public final String currency;
        public final int quantity;
        public final double value;

        public PurchaseItem(String itemId, String itemName, Category category, double price, String currency, int quantity) {
            this.itemId = itemId;
            this.itemName = itemName;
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
    enum UserAction {
    }
}
