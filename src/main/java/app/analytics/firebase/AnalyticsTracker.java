/*
 * Collects app analytics and reports them in two ways. Each AnalyticsTracker2 call is first passed
 * on, with the same arguments, to every tracker in the trackers list, and many of these calls then
 * also build their own named event with a Bundle of parameters. Those events, and the events of
 * the extra methods outside the interface, all go through EventSender.send. It turns the bundle
 * into string pairs, adds the shared userProperties and hands the map to comScore's
 * Analytics.notifyViewEvent. Screen views are events named screen_view, built by trackScreen. The
 * constructor seeds the userid property and subscribes consumers holding this tracker to login and
 * logout events on the EventBus.
 */
package app.analytics.firebase;

import android.app.Activity;
import android.os.Bundle;

import com.comscore.Analytics;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import app.dispatch2.PageEventConsumer;
import app.presenters.CallbackConsumer;
import articles.Article;
import events.LoginEvent;
import events.LogoutEvent;
import bus.EventBus;
import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import services.ServiceHolder;
import analytics.AnalyticsTracker2;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * In every overridden method, forwarding runs before the local event. An exception thrown by a
 * forwarded tracker therefore stops this tracker's own event for that call. Methods with no event
 * of their own, such as trackAppResumed, trackCopy and trackLogout, only forward.
 */
public final class AnalyticsTracker implements AnalyticsTracker2 {
    /**
     * One sender is shared by all methods. As an inner class it reads this tracker's
     * userProperties on each send, so a property change applies to every later event.
     */
    public final EventSender eventSender = new EventSender();
    /** The app's other trackers (Firebase, added by AppContainer): each call of AnalyticsTracker2 is handed on to them too. */
    public final java.util.List<AnalyticsTracker2> trackers = new java.util.ArrayList<>();
    /**
     * Holds the user properties merged into every event map, under the keys "userid" and
     * "account_changed". They are added after the bundle values, so they replace any bundle entry
     * with the same key.
     */
    public final LinkedHashMap<String, String> userProperties = new LinkedHashMap<>();

    @Override
    public void trackAppResumed() {
        // A pure pass-through: with an empty trackers list this call has no effect at all.
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAppResumed();
    }

    @Override
    public void trackAppPaused() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAppPaused();
    }

    @Override
    public void trackActivityChange(String screenClass, String lastActivityName) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackActivityChange(screenClass, lastActivityName);
    }

    @Override
    public void trackRestorePurchases() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackRestorePurchases();
    }

    @Override
    public void trackAccounts() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAccounts();
        // The screen_view is sent only after the other trackers have been told, with screen name
        // "Accounts" and class "PR_Accounts".
        this.trackScreen("Accounts", "PR_Accounts");
    }

    @Override
    public void trackReplica(Activity activity, Edition newspaper) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackReplica(activity, newspaper);
        // The issue's slug is the screen name, so each edition shows as its own screen. getIssue()
        // is dereferenced without a check, so a null issue throws after the other trackers were
        // already notified.
        String slug = newspaper.getIssue().getSlug();
        this.trackScreen(slug, "PR_Replica");
    }

    @Override
    public void trackIssueFlow(Activity activity, Edition newspaper) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackIssueFlow(activity, newspaper);
        String slug = newspaper.getIssue().getSlug();
        // Uses the same slug-based screen name as trackReplica; the two are told apart only by the
        // screen class PR_Issue_Flow.
        this.trackScreen(slug, "PR_Issue_Flow");
    }

    @Override
    public void trackSignUpScreen() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSignUpScreen();
        // The null screen class still goes into the bundle. EventSender turns it into the text
        // "null", so this screen_view carries screen_class "null".
        this.trackScreen("screen_auth_sign_up", (String) null);
    }

    @Override
    public void trackSignUpForm() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSignUpForm();
        // With no bundle, the sent map holds only the event name and the user properties.
        this.eventSender.send("PR_Signup_Form", (Bundle) null);
    }

    @Override
    public void trackSignInForm() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSignInForm();
        this.eventSender.send("PR_Signin_Form", (Bundle) null);
    }

    @Override
    public void trackSearchResults(Activity activity, String query, SearchContext context) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSearchResults(activity, query, context);
        // Example: query "tax" with a context whose getValue() is "all" gives the screen name
        // "Search Results for tax (all)". Each distinct query therefore becomes a distinct screen
        // name.
        this.trackScreen("Search Results for " + query + " (" + context.getValue() + ")", "PR_Search");
    }

    @Override
    public void trackSearchActivated(Activity activity, String query) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSearchActivated(activity, query);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("term", query);
        sender.send("PR_Search_Activated", bundle);
    }

    @Override
    public void trackSearchDropdownClick(Activity activity, String item, String query) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSearchDropdownClick(activity, item, query);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("type", item);
        bundle.putString("name", query);
        sender.send("PR_Search_Dropdown_Clicked", bundle);
    }

    @Override
    public void trackAutoDownloadSwitched(IssueInfo issue, boolean added) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAutoDownloadSwitched(issue, added);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        // The boolean is sent as the text "added" or "removed", not as true or false.
        bundle.putString("action", added ? "added" : "removed");
        bundle.putString("title", issue.getTitle());
        sender.send("PR_AutoDownload_Switched", bundle);
    }

    @Override
    public void trackSettingsSection(String section) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSettingsSection(section);
        // Example: section "Privacy" is reported as the screen "Section - Privacy" with class
        // PR_Settings.
        this.trackScreen("Section - " + section, "PR_Settings");
    }

    @Override
    public void trackFavoriteAdded(IssueInfo issue) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackFavoriteAdded(issue);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("title", issue.getTitle());
        // Added and removed favourites share the single "title" key and differ only in the event
        // name.
        sender.send("PR_Favorite_Added", bundle);
    }

    @Override
    public void trackFavoriteRemoved(IssueInfo issue) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackFavoriteRemoved(issue);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("title", issue.getTitle());
        sender.send("PR_Favorite_Removed", bundle);
    }

    @Override
    public void trackShare(ShareContent contentType, String title) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackShare(contentType, title);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        // The enum constant's name() is sent, so renaming a ShareContent constant changes the
        // reported value.
        bundle.putString("content", contentType.name());
        bundle.putString("title", title);
        sender.send("PR_Shared", bundle);
    }

    @Override
    public void trackDownloaded(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackDownloaded(activity);
        this.trackScreen("Downloaded", "PR_Downloaded");
    }

    @Override
    public void trackListen(Activity activity, IssueInfo issue) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackListen(activity, issue);
        this.trackScreen("Listen to " + issue.getTitle(), "PR_Listen");
    }

    @Override
    public void trackMainMenu(String selection) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackMainMenu(selection);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("selection", selection);
        sender.send("PR_Main_Menu", bundle);
    }

    @Override
    public void trackIssueDateChanged(int age) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackIssueDateChanged(age);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        // Stored as an int, but EventSender converts every value to text, so an age of 3 arrives
        // as "3".
        bundle.putInt("age", age);
        sender.send("PR_Issue_Date_Changed", bundle);
    }

    @Override
    public void trackBanner(BannerCard card, BannerAction action, BannerContext bannerContext) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackBanner(card, action, bannerContext);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        // Each banner enum contributes its getValue() text, not its name(), so the reported values
        // are independent of the constant names.
        bundle.putString("card", card.getValue());
        bundle.putString("action", action.getValue());
        bundle.putString("context", bannerContext.getValue());
        sender.send("PR_Banner", bundle);
    }

    @Override
    public void trackCopy(String copy) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackCopy(copy);
    }

    @Override
    public void trackLatestNewsScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackLatestNewsScreen(activity);
        // The screen_* names are sent with a null class, unlike the PR_* screens, which pass a
        // class string.
        this.trackScreen("screen_home_latest_news", (String) null);
    }

    @Override
    public void trackLatestIssuesScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackLatestIssuesScreen(activity);
        this.trackScreen("screen_home_latest_issues", (String) null);
    }

    @Override
    public void trackExpiredFreeTrialScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackExpiredFreeTrialScreen(activity);
        this.trackScreen("screen_expired_free_trial", (String) null);
    }

    @Override
    public void trackFreeTrialScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackFreeTrialScreen(activity);
        this.trackScreen("screen_free_trial", (String) null);
    }

    @Override
    public void trackWelcomeScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackWelcomeScreen(activity);
        this.trackScreen("screen_welcome", (String) null);
    }

    @Override
    public void trackSplashScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSplashScreen(activity);
        this.trackScreen("screen_splash", (String) null);
    }

    @Override
    public void trackSignUp(String method) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSignUp(method);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        // "sign_up", "login", "add_to_cart" and "purchase" are lower-case names without the PR_
        // prefix used by the other events.
        sender.send("sign_up", bundle);
    }

    @Override
    public void trackSignInScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSignInScreen(activity);
        this.trackScreen("screen_auth_sign_in", (String) null);
    }

    @Override
    public void trackLogin(String method, Service service) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackLogin(method, service);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        // Only the method reaches this tracker's event; the Service argument is used here only by
        // the forwarded trackers.
        sender.send("login", bundle);
    }

    @Override
    public void trackPublicationDetailsScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackPublicationDetailsScreen(activity);
        this.trackScreen("screen_explore_publication_details", (String) null);
    }

    @Override
    public void trackSupplementScreen(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSupplementScreen(activity);
        this.trackScreen("screen_explore_supplement_screen", (String) null);
    }

    @Override
    public void trackAppLaunch() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAppLaunch();
    }

    @Override
    public void trackRateApp() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackRateApp();
    }

    @Override
    public void trackEditionOpened(Edition editionItem) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackEditionOpened(editionItem);
    }

    @Override
    public void trackAllPaymentOptions() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAllPaymentOptions();
        this.eventSender.send("PR_All_Payment_Options", (Bundle) null);
    }

    @Override
    public void trackAddToCart(PurchaseItem item, IssueInfo issue) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAddToCart(item, issue);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("item_id", item.itemId);
        bundle.putString("item_name", item.itemName);
        bundle.putString("item_category", item.category.getValue());
        // Numbers become text in EventSender, so a price of 4.99 is sent as "4.99" and a quantity
        // of 2 as "2".
        bundle.putDouble("price", item.price);
        bundle.putString("currency", item.currency);
        bundle.putInt("quantity", item.quantity);
        bundle.putDouble("value", item.value);
        // The issue may be null, and then each content field falls back to an empty string. The
        // keys content_id, content_name and content_category are therefore always present.
        String contentId = issue != null ? issue.contentId : null;
        if (contentId == null) {
            contentId = "";
        }

        bundle.putString("content_id", contentId);
        String contentName = issue != null ? issue.getTitle() : null;
        if (contentName == null) {
            contentName = "";
        }

        bundle.putString("content_name", contentName);
        // A missing issue and an issue without a category both give an empty content_category.
        IssueInfo.Category category = issue != null ? issue.category : null;
        String categoryName = category != null ? category.getAnalyticsName() : null;
        if (categoryName == null) {
            categoryName = "";
        }

        bundle.putString("content_category", categoryName);
        sender.send("add_to_cart", bundle);
    }

    @Override
    public void trackPurchase(double value, String currency) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackPurchase(value, currency);
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putDouble("value", value);
        bundle.putString("currency", currency);
        sender.send("purchase", bundle);
    }

    @Override
    public void trackIssueOrder(Activity activity, IssueInfo newspaper) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackIssueOrder(activity, newspaper);
        // Example: an issue titled "Weekend" gives the screen name "Order Weekend".
        this.trackScreen("Order " + newspaper.getTitle(), "PR_Issue_Order");
    }

    @Override
    public void trackCatalog(Activity activity, String catalogName) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackCatalog(activity, catalogName);
        this.trackScreen(catalogName, "PR_Catalog");
    }

    @Override
    public void trackEditionDownloaded(Edition newspaper) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackEditionDownloaded(newspaper);
    }

    @Override
    public void trackSwitchToTextView(boolean toNp) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSwitchToTextView(toNp);
    }

    @Override
    public void trackSwitchToPageView(boolean toNp) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSwitchToPageView(toNp);
    }

    @Override
    public void trackEditionDeleted(Edition newspaper) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackEditionDeleted(newspaper);
    }

    @Override
    public void trackBookmarks(Activity activity, Collection collection) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackBookmarks(activity, collection);
        // The collection's name field becomes part of the screen name; for example, a collection
        // named "Saved" gives "Bookmarks - Saved".
        this.trackScreen("Bookmarks - " + collection.name, "PR_Bookmarks");
    }

    @Override
    public void trackMySubscription(Activity activity) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackMySubscription(activity);
        this.trackScreen("My Subscription", "PR_MySubscriptions");
    }

    @Override
    public void trackStoryNavigation(String method, String direction, Article article, Article currentArticle, boolean isTextView) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackStoryNavigation(method, direction, article, currentArticle, isTextView);
        // Only the exact text "swipe" selects the swipe event. Any other method, null included,
        // gives BE_Stories_Navigate.
        String eventName = "swipe".equals(method) ? "BE_Stories_Swipe" : "BE_Stories_Navigate";
        String sectionName;
        if (article.getSectionName() != null) {
            sectionName = article.getSectionName();
        } else {
            // Falls back to the article's collections, then its collection names
            HashSet collections = article.collections;
            // collections is dereferenced without a null check, unlike mCollectionNames below, so
            // it must be non-null here.
            if (!collections.isEmpty()) {
                // Both sets are HashSets, so with more than one entry the "first" element follows
                // hash order, not insertion order. Which collection names the section is then not
                // fixed.
                sectionName = (String) CollectionsKt.first(collections);
            } else {
                HashSet collectionNames = article.mCollectionNames;
                if (collectionNames != null && !collectionNames.isEmpty()) {
                    sectionName = (String) CollectionsKt.first(collectionNames);
                } else {
                    // This fixed label is used only when there is no section name and both sets
                    // are empty or absent.
                    sectionName = "Online stories";
                }
            }
        }

        // The view label depends only on isTextView: true gives "Replicate text view" and false
        // gives "RSS feed".
        String viewName = "RSS feed";
        if (isTextView) {
            viewName = "Replicate text view";
        } else if (isTextView) {
            throw new NoWhenBranchMatchedException();
        }

        // Example: section "Sports" outside the text view gives "Sports - RSS feed".
        String section = sectionName + " - " + viewName;
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("direction", direction);
        // This key contains a space ("section name"), unlike the underscore keys used elsewhere.
        bundle.putString("section name", section);
        sender.send(eventName, bundle);
    }

    @Override
    public void trackArticleText(Activity activity, Article article) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackArticleText(activity, article);
        String slug = article.getSlug();
        this.trackScreen(slug, "PR_Article_Text");
    }

    @Override
    public void trackArticleOpened(Article article) {
        // Only forwards. This tracker's PR_Article screen view is sent only by the two-argument
        // overload further down.
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackArticleOpened(article);
    }

    @Override
    public void trackComments(Activity activity, Article article) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackComments(activity, article);
        this.trackScreen("Comments list for " + article.getSlug(), "PR_Comments");
    }

    @Override
    public void trackLogout() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackLogout();
    }

    @Override
    public void trackOnboardingStarted() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackOnboardingStarted();
    }

    @Override
    public void trackOnboardingCompleted() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackOnboardingCompleted();
    }

    @Override
    public void trackUserAction(UserAction action) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackUserAction(action);
    }

    @Override
    public void trackSectionChange(String from, String to) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackSectionChange(from, to);
    }

    @Override
    public void trackToggle(String name, boolean enabled) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackToggle(name, enabled);
    }

    @Override
    public void trackAuthResult(boolean success, String first, String second, FlowType flowType) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAuthResult(success, first, second, flowType);
    }

    @Override
    public void trackCustomEvent(String first, String second, String third, String fourth) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackCustomEvent(first, second, third, fourth);
    }

    @Override
    public void trackTrialStarted() {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackTrialStarted();
    }

    @Override
    public void trackAuthStep(String first, String second, FlowType flowType) {
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackAuthStep(first, second, flowType);
    }

    /** An issue was added to the library (downloaded) or, with trackRemoved, taken out of it. */
    public final void trackAdded(IssueInfo issue) {
        Bundle bundle = new Bundle();
        bundle.putString("title", issue.getTitle());
        this.eventSender.send("PR_Issue_Added", bundle);
    }

    /** An event with no parameters, by name (e.g. "subscribe_to_read"). */
    public void trackEvent(String name) {
        // Any event name may be passed, and the call is not forwarded to the trackers list.
        this.eventSender.send(name, (Bundle) null);
    }

    /**
     * Counterpart of trackAdded, with the same "title" key and the event PR_Issue_Removed. Neither
     * method is forwarded to the trackers list.
     */
    public final void trackRemoved(IssueInfo issue) {
        Bundle bundle = new Bundle();
        bundle.putString("title", issue.getTitle());
        this.eventSender.send("PR_Issue_Removed", bundle);
    }

    /** The user switched off automatic translation from one language into another. */
    public final void trackAutoTranslationDisabled(String toLanguage, String fromLanguage, FlowType flowType) {
        Bundle bundle = new Bundle();
        bundle.putString("to", toLanguage);
        bundle.putString("from", fromLanguage);
        // A null flow type is sent as an empty string rather than the text "null".
        bundle.putString("flow", flowType != null ? flowType.name() : "");
        this.eventSender.send("PR_AutoTranslation_Disabled", bundle);
    }

    /** The user allowed or stopped offers of automatic translation. */
    public final void trackCanOfferAutoTranslation(boolean canOffer) {
        Bundle bundle = new Bundle();
        bundle.putString("action", canOffer ? "enabled" : "disabled");
        this.eventSender.send("PR_AutoTranslation_Offer", bundle);
    }

    /** The article screen shows an article: reported as that article's screen. */
    public final void trackArticleOpened(Activity activity, Article article) {
        // Not forwarded to the trackers list, unlike the one-argument trackArticleOpened. The
        // activity is unused and the article slug names the screen.
        this.trackScreen(article.getSlug(), "PR_Article");
    }

    /**
     * The article screen moved from one article to another, by the navigation buttons ("navigate")
     * or by a swipe ("swipe").
     */
    public final void trackArticleNavigation(Article article, String source, int previous, int position) {
        // Forwards as trackStoryNavigation with no current article and isTextView false. It does
        // not call this class's own trackStoryNavigation, so the local event here is
        // PR_Story_Navigation, not BE_Stories_*.
        for (AnalyticsTracker2 tracker : this.trackers) tracker.trackStoryNavigation(source, position > previous ? "next" : "previous", article, null, false);
        Bundle bundle = new Bundle();
        bundle.putString("method", source);
        // The direction comes from comparing positions. Previous 3 and position 4 give "next"; 4
        // to 3 gives "previous", and equal positions also give "previous".
        bundle.putString("direction", position > previous ? "next" : "previous");
        bundle.putString("title", article.getSlug());
        this.eventSender.send("PR_Story_Navigation", bundle);
    }

    /** The reader started writing a comment on the article (the comment box opened). */
    public final void trackCommentInput(Activity activity, Article article) {
        Bundle bundle = new Bundle();
        bundle.putString("title", article.getSlug());
        this.eventSender.send("PR_Comment_Input", bundle);
    }

    /** The screen of the given activity becomes the current screen of the reports. */
    public final void attachActivity(Activity activity) {
        // Example: an activity of class com.x.MainActivity gives the screen name "MainActivity"
        // and the screen class "com.x.MainActivity".
        this.trackScreen(activity.getClass().getSimpleName(), activity.getClass().getName());
    }

    /**
     * Shared builder for every screen view. Both values go into the bundle even when null, so
     * screen_name and screen_class are always present in the sent map.
     */
    public final void trackScreen(String screenName, String screenClass) {
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        bundle.putString("screen_class", screenClass);
        sender.send("screen_view", bundle);
    }

    /** Marks that the user switched or left an account: the next events carry the new user id. */
    public final void setAccountChanged(boolean changed) {
        // Stored as the text "true" or "false". It stays in userProperties and goes with every
        // later event until it is set again.
        this.userProperties.put("account_changed", String.valueOf(changed));
        putUserId();
    }

    /**
     * Reads the active service at call time. With no active service, or a service with no user id,
     * the property becomes "", so the userid key is always present after the first call.
     */
    public final void putUserId() {
        Map<String, String> properties = this.userProperties;
        Service service = ServiceHolder.getActiveService();
        String userId;
        if (service == null || (userId = service.getUserId()) == null) {
            userId = "";
        }

        properties.put("userid", userId);
    }

    public AnalyticsTracker() {
        // The returned subscriptions are not kept, so nothing in this class unsubscribes these
        // consumers.
        EventBus.instance.listen(LoginEvent.class).subscribe(new PageEventConsumer(this, 5));
        EventBus.instance.listen(LogoutEvent.class).subscribe(new CallbackConsumer(this, 2));
        // Seeds userid, so even events sent before any login carry the key; it is empty when no
        // service is active.
        this.putUserId();
    }

    /** A document picked from a list in a popup page: its position in the list and its id. */
    public final void trackListSelection(int index, String documentId) {
        EventSender sender = this.eventSender;
        Bundle bundle = new Bundle();
        // The index is turned into text here, so 0 is sent as "0".
        bundle.putString("index", String.valueOf(index));
        bundle.putString("document_id", documentId);
        sender.send("PR_List_Selection", bundle);
    }

    public final class EventSender {
        // Sends the event with its bundle values and the user properties to comScore
        public final void send(String eventName, Bundle bundle) {
            // Precedence follows put order: first the event name, then the bundle entries, then
            // the user properties. For a shared key, the later source wins.
            Map<String, String> map = MapsKt.mutableMapOf(new Pair<>("name", eventName));
            if (bundle != null) {
                Iterable<String> keys = bundle.keySet();
                if (keys != null) {
                    for (String key : keys) {
                        // Every value becomes text through String.valueOf: null gives "null", the
                        // double 4.99 gives "4.99" and true gives "true".
                        map.put(key, String.valueOf(bundle.get(key)));
                    }
                }
            }

            // Read at send time from the enclosing tracker, so the latest userid and
            // account_changed reach every event.
            map.putAll(AnalyticsTracker.this.userProperties);
            Analytics.notifyViewEvent(map);
        }
    }

    /** A handled error: handed to the app's error reporter (logged and counted). */
    public void report(Throwable error) {
        app.component2.AppContainer container = app.component2.AppContainer.getInstance();
        // With no container instance, the error is not reported anywhere.
        if (container != null) {
            container.errorReporter.report(error);
        }
    }

    // The search results screen: opening it, choosing a section tab and its "see all" links.

    public final void onSearchOpened() {
        this.eventSender.send("PR_Search_Opened", (Bundle) null);
    }

    public final void onPublicationsTabSelected() {
        // Tab selections and see-all links share one helper and differ only in event name and
        // section value. For example, the articles tab sends PR_Search_Tab_Selected with section
        // "articles".
        trackSearchSection("PR_Search_Tab_Selected", "publications");
    }

    public final void onArticlesTabSelected() {
        trackSearchSection("PR_Search_Tab_Selected", "articles");
    }

    public final void onInterestsTabSelected() {
        trackSearchSection("PR_Search_Tab_Selected", "interests");
    }

    public final void onBooksTabSelected() {
        trackSearchSection("PR_Search_Tab_Selected", "books");
    }

    public final void onSeeAllPublications() {
        trackSearchSection("PR_Search_See_All", "publications");
    }

    public final void onSeeAllArticles() {
        trackSearchSection("PR_Search_See_All", "articles");
    }

    public final void onSeeAllInterests() {
        trackSearchSection("PR_Search_See_All", "interests");
    }

    public final void onSeeAllBooks() {
        trackSearchSection("PR_Search_See_All", "books");
    }

    /**
     * Builds a one-key bundle under "section" and sends it. It is not forwarded to the trackers
     * list.
     */
    private void trackSearchSection(String event, String section) {
        Bundle bundle = new Bundle();
        bundle.putString("section", section);
        this.eventSender.send(event, bundle);
    }
}
