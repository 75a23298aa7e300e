/*
 * Turns the app's analytics callbacks into Firebase Analytics events. Screen callbacks go through
 * trackScreen, which posts a "screen_view" event. The other callbacks fill a Bundle and call
 * logEvent with a fixed event name, and the callbacks with empty bodies record nothing. The
 * constructor subscribes to login and logout events on the shared EventBus so the Firebase user id
 * follows the current service id, and it also sets that id once right away. Every method that
 * touches analytics checks it for null first, so a tracker built without a FirebaseAnalytics
 * instance quietly drops events.
 */
package app.analytics.firebase;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import app.settings.AppConfig;

import services.ServiceHolder;

import collections.ArticleBlockUtils;

import bus.EventBus;

import articles.Article;
import articles.ArticleTitle;

import logging.Log2;

import events.LoginEvent;
import events.LogoutEvent;

import app.analytics.AnalyticsTracker2;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker2 {

    /**
     * May be null, which is why each method checks it before logging or setting user data.
     */
    public final FirebaseAnalytics analytics;

    /**
     * Only updateUserId reads this, using analyticsSettings.enabled to decide whether the custom
     * user property is written.
     */
    public final AppConfig config;

    public FirebaseAnalyticsTracker(FirebaseAnalytics analytics, AppConfig config) {
        this.analytics = analytics;
        this.config = config;

        // The result of subscribe is not stored, so this class cannot cancel the login and logout
        // subscriptions it makes here.
        EventBus.INSTANCE.forEvent(LoginEvent.class).subscribe(e -> {
            updateUserId();
        });

        EventBus.INSTANCE.forEvent(LogoutEvent.class).subscribe(e -> {
            updateUserId();
        });

        // Without this call the user id would stay unset until the first login or logout event,
        // even if a service is already active when the tracker is built.
        updateUserId();
    }

    /**
     * Sends Firebase's predefined screen_view event. Many callers pass a null screenClass, which
     * is put into the bundle as-is.
     */
    public void trackScreen(String screenName, String screenClass) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);

        analytics.logEvent("screen_view", bundle);
    }

    // used after login and logout
    public void updateUserId() {
        // Stays null when ServiceHolder has no service, so after a logout both the user id and the
        // custom property are cleared rather than left at the old value.
        String sid = null;

        Service service = ServiceHolder.getService();
        if (service != null) {
            sid = service.getId();
        }

        if (analytics != null) {
            analytics.setUserId(sid);
        }

        // The Firebase user id above is always set, but the "uid_custom" property is written only
        // when analytics settings are enabled.
        if (config.analyticsSettings.enabled && analytics != null) {
            analytics.setUserProperty("uid_custom", sid);
        }
    }

    @Override
    public void logSplashScreen(Activity activity) {
        trackScreen("screen_splash", null);
    }

    @Override
    public void logWelcomeScreen(Activity activity) {
        trackScreen("screen_welcome", null);
    }

    @Override
    public void logSettingsSection(String section) {
        // The section name is joined to a fixed prefix, so a section "Display" is reported as
        // screen_name "Section - Display" with class "PR_Settings".
        trackScreen("Section - " + section, "PR_Settings");
    }

    @Override
    public void logAccountDeleted(boolean isSuccess) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putBoolean("result", isSuccess);

        analytics.logEvent("PR_Account_Delete", bundle);
    }

    @Override
    public void logBanner(BannerCard card, BannerAction action, BannerContext context) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // card, action and context must be non-null, because getValue is called on each with no
        // check.
        bundle.putString("card", card.getValue());
        bundle.putString("action", action.getValue());
        bundle.putString("context", context.getValue());

        analytics.logEvent("PR_Banner", bundle);
    }

    @Override
    public void logMainMenuSelection(String label) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("selection", label);

        analytics.logEvent("PR_Main_Menu", bundle);
    }

    @Override
    public void trackSignInScreen(Activity activity) {
        trackScreen("screen_auth_sign_in", null);
    }

    @Override
    public void trackSignUpScreen() {
        trackScreen("screen_auth_sign_up", null);
    }

    @Override
    public void trackSignupForm() {
        if (analytics == null)
            return;

        // Logged with no parameters.
        analytics.logEvent("PR_Signup_Form", null);
    }

    @Override
    public void trackFreeTrialScreen(Activity activity) {
        trackScreen("screen_free_trial", null);
    }

    @Override
    public void trackExpiredTrialScreen(Activity activity) {
        trackScreen("screen_expired_free_trial", null);
    }

    @Override
    public void trackSignup(String subtype) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // The subtype is sent under Firebase's standard "method" key for the sign_up event.
        bundle.putString("method", subtype);

        analytics.logEvent("sign_up", bundle);
    }

    @Override
    public void trackSigninForm() {
        if (analytics == null)
            return;

        analytics.logEvent("PR_Signin_Form", null);
    }

    @Override
    public void logFavoriteAdded(IssueInfo newspaper) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // Only the issue title is sent, and the same "title" key is used in logFavoriteRemoved.
        bundle.putString("title", newspaper.getTitle());

        analytics.logEvent("PR_Favorite_Added", bundle);
    }

    @Override
    public void logFavoriteRemoved(IssueInfo newspaper) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("title", newspaper.getTitle());

        analytics.logEvent("PR_Favorite_Removed", bundle);
    }

    @Override
    public void logShare(ShareContent content, String title) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // Uses the enum constant's name, so renaming a ShareContent constant changes the reported
        // value.
        bundle.putString("content", content.name());
        bundle.putString("title", title);

        analytics.logEvent("PR_Shared", bundle);
    }

    @Override
    public void logCopy(String copy) {
    }

    @Override
    public void logAutoDownloadSwitched(IssueInfo issue, boolean on) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // The boolean becomes a word: true is sent as "added" and false as "removed".
        bundle.putString("action", on ? "added" : "removed");
        bundle.putString("title", issue.getTitle());

        analytics.logEvent("PR_AutoDownload_Switched", bundle);
    }

    @Override
    public void logTranslate(String from, String to) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("to", to);

        analytics.logEvent("PR_Translate", bundle);
    }

    @Override
    public void logIssueDateChanged(int daysBehind) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // The number of days behind is reported under the key "age".
        bundle.putInt("age", daysBehind);

        analytics.logEvent("PR_Issue_Date_Changed", bundle);
    }

    @Override
    public void logBookmarkChanged(Article article) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // The article slug, not its headline, goes under "title", and the action is always the
        // constant "added".
        bundle.putString("title", article.getSlug());
        bundle.putString("action", "added");

        analytics.logEvent("PR_Bookmark_Changed", bundle);
    }

    @Override
    public void logHomeLatestNews(Activity activity) {
        trackScreen("screen_home_latest_news", null);
    }

    @Override
    public void logHomeLatestIssues(Activity activity) {
        trackScreen("screen_home_latest_issues", null);
    }

    @Override
    public void logMySubscription(Activity activity) {
        trackScreen("My Subscription", "PR_MySubscriptions");
    }

    @Override
    public void logCatalog(Activity activity, String catalogName) {
        trackScreen(catalogName, "PR_Catalog");
    }

    @Override
    public void logBookmarks(Activity activity, Collection bookmarks) {
        // The screen name comes from the collection's name, for example "Bookmarks - Saved" for a
        // collection named "Saved".
        trackScreen("Bookmarks - " + bookmarks.name, "PR_Bookmarks");
    }

    @Override
    public void logDownloaded(Activity activity) {
        trackScreen("Downloaded", "PR_Downloaded");
    }

    @Override
    public void logLogin(String method, Service service) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("method", method);

        analytics.logEvent("login", bundle);
    }

    @Override
    public void logListen(Activity activity, IssueInfo newspaper) {
        // The screen name is built from the issue title, for example "Listen to Daily Herald" with
        // class "PR_Listen".
        trackScreen("Listen to " + newspaper.getTitle(), "PR_Listen");
    }

    @Override
    public void logAddToCart(PurchaseItem item, IssueInfo issue) {
        if (analytics == null)
            return;

        // Item fields are copied straight into Firebase's standard add_to_cart parameters.
        // item.category must be non-null because getValue is called on it.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        bundle.putString("item_name", item.itemName);
        bundle.putString("item_category", item.category.getValue());
        bundle.putDouble("price", item.price);
        bundle.putString("currency", item.currency);
        bundle.putInt("quantity", item.quantity);
        bundle.putDouble("value", item.value);

        // Each content_* parameter falls back to an empty string. With a null issue, for example,
        // content_id, content_name and content_category are all "" and are still sent.
        String contentId = issue != null ? issue.id : null;
        bundle.putString("content_id", contentId != null ? contentId : "");
        String contentName = issue != null ? issue.getTitle() : null;
        bundle.putString("content_name", contentName != null ? contentName : "");
        // The category is read only when both the issue and its category are present, and it is
        // reported by its analytics name.
        String contentCategory = (issue != null && issue.category != null)
                ? issue.category.getAnalyticsName() : null;
        bundle.putString("content_category", contentCategory != null ? contentCategory : "");

        analytics.logEvent("add_to_cart", bundle);
    }

    @Override
    public void logPurchase(double value, String currency) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", currency);

        analytics.logEvent("purchase", bundle);
    }

    @Override
    public void logPaymentRestore(String restoreFrom, String orderId) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        // The restore source is stored under content_id and the order id under content_name,
        // reusing Firebase's standard keys.
        bundle.putString("content_id", restoreFrom);
        bundle.putString("content_name", orderId);

        analytics.logEvent("PR_Payment_Restore", bundle);
    }

    @Override
    public void logSearchActivated(Activity context, String term) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("term", term);

        analytics.logEvent("PR_Search_Activated", bundle);
    }

    @Override
    public void logSearchDropdownClick(Activity context, String type,
            String term) {
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("name", term);

        analytics.logEvent("PR_Search_Dropdown_Clicked", bundle);
    }

    @Override
    public void logSearchResults(Activity activity, String query, SearchContext contextName) {
        // The query and the context value are combined into the screen name, for example "Search
        // Results for climate (home)" when the context's value is "home".
        trackScreen("Search Results for " + query + " (" + contextName.getValue() + ")",
                "PR_Search");
    }

    @Override
    public void logPreferenceEvent(boolean onlyFavorite) {
    }

    @Override
    public void logArticleText(Activity context, Article article) {
        trackScreen(article.getSlug(), "PR_Article_Text");
    }

    @Override
    public void logComments(Activity context, Article article) {
        trackScreen("Comments list for " + article.getSlug(), "PR_Comments");
    }

    @Override
    public void logReplica(Activity activity, Edition newspaper) {
        // Uses the slug of the edition's issue as the screen name. The same lookup appears in
        // logIssueFlow, under a different screen class.
        trackScreen(newspaper.getIssue().getSlug(), "PR_Replica");
    }

    @Override
    public void logIssueFlow(Activity context, Edition newspaper) {
        trackScreen(newspaper.getIssue().getSlug(), "PR_Issue_Flow");
    }

    @Override
    public void logIssueOrder(Activity activity, IssueInfo newspaper) {
        trackScreen("Order " + newspaper.getTitle(), "PR_Issue_Order");
    }

    @Override
    public void logAllPaymentOptions() {
        if (analytics == null)
            return;

        analytics.logEvent("PR_All_Payment_Options", null);
    }

    @Override
    public void logStoryNavigation(String method, String direction,
            Article article, Article prevArticle, boolean isReplicaTextView) {

        // The section name is taken in priority order: the explicit collection name, then the
        // first of collections, then the first of mCollectionNames, and finally the literal
        // "Online stories". article.collections is expected to be non-null, because isEmpty is
        // called on it without a check.
        String sectionName;
        if (article.getCollectionName() != null) {
            sectionName = article.getCollectionName();
        } else if (!article.collections.isEmpty()) {
            sectionName = (String) ArticleBlockUtils.first(article.collections);
        } else if (article.mCollectionNames != null && !article.mCollectionNames.isEmpty()) {
            sectionName = (String) ArticleBlockUtils.first(article.mCollectionNames);
        } else {
            sectionName = "Online stories";
        }

        String articleViewSource;
        if (isReplicaTextView) {
            articleViewSource = "Replicate text view";
        } else {
            articleViewSource = "RSS feed";
        }

        // Adds the view source to the section, so a story in "Business" read outside replica text
        // view is reported as "Business - RSS feed".
        sectionName += " - " + articleViewSource;

        String previousArticle = null;
        // Writes the previous article to Log2 as title, underscore, then date. This happens before
        // the analytics null check, so it is logged even when Firebase is absent. A missing title
        // appears as "null".
        if (prevArticle != null) {
            Log2.Logger logger = Log2.logger;
            StringBuilder sb = new StringBuilder();
            ArticleTitle prevTitle = prevArticle.getTitle(true);
            logger.log(sb.append(prevTitle != null ? prevTitle.text : null).append('_')
                    .append(prevArticle.getDate()).toString());
        }

        String eventName;
        // The comparison is exact and case-sensitive: only "swipe" selects BE_Stories_Swipe, and
        // any other method, including null, selects BE_Stories_Navigate.
        if ("swipe".equals(method)) {
            eventName = "BE_Stories_Swipe";
        } else {
            eventName = "BE_Stories_Navigate";
        }

        // Section and event name are worked out above this check, so the article's fields are read
        // even when nothing will be sent.
        if (analytics == null)
            return;

        Bundle bundle = new Bundle();
        bundle.putString("direction", direction);
        bundle.putString("section_name", sectionName);

        // Date, title and author are read from the article, and title and author become null when
        // their objects are missing.
        bundle.putString("article_date", article.getDate());
        ArticleTitle title = article.getTitle(true);
        bundle.putString("article_title", title != null ? title.text : null);
        ArticleTitle author = article.getAuthor();
        bundle.putString("author", author != null ? author.text : null);

        // Issue date and issue title come from article.content and are null when the article has
        // no content.
        bundle.putString("issue_date",
                article.content != null ? article.content.getIssueDate() : null);
        // The page number is sent as a decimal string, for example page 12 becomes "12". An
        // article without a page sends null.
        bundle.putString("page_number", article.page != null
                ? Integer.valueOf(article.page.number).toString() : null);

        if (prevArticle != null) {
            ArticleTitle prevTitle = prevArticle.getTitle(true);
            // Uses the same title, underscore and date format as the log line above, so a previous
            // article titled "Budget" is reported as "Budget_" followed by its date.
            previousArticle = (prevTitle != null ? prevTitle.text : null) + '_' + prevArticle.getDate();
            bundle.putString("previous_article", previousArticle);
        }

        bundle.putString("issue_title",
                article.content != null ? article.content.getIssueTitle() : null);

        analytics.logEvent(eventName, bundle);
    }

    @Override
    public void trackPublicationDetailsScreen(Activity activity) {
        trackScreen("screen_explore_publication_details", null);
    }

    @Override
    public void trackSupplementScreen(Activity activity) {
        trackScreen("screen_explore_supplement_screen", null);
    }

    @Override
    public void logAccountsScreen() {
        trackScreen("Accounts", "PR_Accounts");
    }

    @Override
    public void logSourceAndFeed() {
        if (analytics == null)
            return;

        // Sends an empty Bundle, whereas the other parameterless events here pass null.
        analytics.logEvent("PR_SourceAndFeed", new Bundle());
    }

    @Override
    public void logAppBackground() {
    }

    @Override
    public void logAppForeground() {
    }

    @Override
    public void logIssueOpened(Edition newspaper) {
    }

    @Override
    public void logUserAction(UserAction action) {
    }

    @Override
    public void logOnboardingShown() {
    }

    @Override
    public void logToggle(String name, boolean enabled) {
    }

    @Override
    public void logIssueDownloaded(Edition newspaper) {
    }

    @Override
    public void logOnboardingCompleted() {
    }

    @Override
    public void logOnboardingSkipped() {
    }

    @Override
    public void logFlowResult(boolean success, String step, String error, FlowType flowType) {
    }

    @Override
    public void logRateAppShown() {
    }

    @Override
    public void logIssueDeleted(Edition newspaper) {
    }

    @Override
    public void logCustomEvent(String category, String action, String label, String value) {
    }

    @Override
    public void logRateAppAccepted() {
    }

    @Override
    public void logRateAppDeclined() {
    }

    @Override
    public void logFlowStep(String step, String detail, FlowType flowType) {
    }
}
