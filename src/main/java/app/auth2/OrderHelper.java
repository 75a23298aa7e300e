/*
 * Orders one newspaper issue and turns the server's reply into the next step: the payment options
 * screen, a sign-in or confirm dialog, an alert, or an error dialog. setIssue or selectService
 * fill the shared OrderState, and startOrder and retryOrder run the request behind a progress
 * dialog. onIssuesResponse reads the reply's result code, with request-access-result as a
 * sub-code, and picks a path; the paths that end the order in an error clear isOrdering and share
 * one error dialog. Subscriptions made along the way are kept in disposables.
 */
package app.auth2;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.appcompat.app.AlertParams;

import analytics.AnalyticsTracker2;
import app.api.ApiRequest;
import app.api.SubscriptionApi;
import app.books.AccountManager;
import app.books.ServiceSubjectCache;
import app.bundles.ProfileSyncConsumer;
import app.component2.AppContainer;
import app.dispatch2.DialogClickHandler;
import app.dispatch2.DispatchConsumer;
import app.download.Edition;
import app.download.PushManager;
import app.presenters.CallbackCancelListener;
import app.presenters.CallbackClickListener;
import app.presenters.CallbackConsumer;
import app.reader.newspaper.IssueInfo;
import app.settings.AppConfig;
import articletools.ArticleToolsControllerBuilder;
import articles.ArticleContent;
import data.CacheManager;
import rd.SqlDao;
import dialogs.ErrorDialogClickListener;
import bus.EventBus;
import handlers.IssuesResponseHandler;
import ee.HotspotManager;
import listeners.CancelFlagClickListener;
import navigation.ActivityTracker;
import progress.ProgressDialogTransformer;
import providers.AuthProvider;
import requests.PendingRequest;
import services.ServiceHolder;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesService;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;
import com.pacificmagazines.newidea.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Callers set the public fields; activity must be set before any order or dialog method runs,
 * because all strings and dialogs go through it.
 */
public final class OrderHelper {

    /**
     * openResultScreen listens on the event bus for this type.
     */
    public static final class ServiceIssue {
        public String issueId;
        public Service service;
        /** A store purchase of the issue, sent with the order again (the payment screen's purchase). */
        public requests.PendingRequest purchase;

        public ServiceIssue(Service service, String issueId) {
            this.issueId = issueId;
            this.service = service;
        }
    }

    /**
     * The single order this helper works on. setIssue and selectService write it, and
     * onIssuesResponse reads it.
     */
    public static final class OrderState extends common.Refresh.Request {
        /**
         * The first four characters of the issue id (see setIssue). It also keys the saved
         * preferred service in selectService.
         */
        public String publicationCode;
        /**
         * Null until set. While it is null, onIssuesResponse skips the profile and edition steps.
         */
        public IssueDateInfo issueDate;
        public boolean isSubscribed;
        public boolean isRestored;
        /**
         * Stays null after selectService when no authorized, enabled service with known status
         * info carries the issue.
         */
        public Service service;
        public ArticleInfo serviceInfo;
        public boolean isLoading;
        /**
         * When it has an externalId and the hotspot session is active, an inactive service in a
         * code 10 reply leads to library authorization.
         */
        public SubscriptionApi.ProviderAccount externalSource;
        /** Only the free preview pages may be downloaded (issue screens). */
        public boolean preview;
        /** The subscribe switch of an issue screen (null until known). */
        public Boolean subscribed;
        /**
         * The order the subscribe switch sends: the title (target, its publication code), the
         * switch (enabled), whether its supplements go with it (linked) and the service it is
         * sent to (options). setIssue fills target and options with the issue's.
         */
        public String target;
        public boolean enabled;
        public boolean linked;
        public Service options;
        /** The title of the issue (its issue dates fill the calendar) and its catalog id. */
        public IssueInfo newspaper;
        public String id;
    }

    public interface OrderCallback {
        void onSuccess(GetIssuesResponse getIssuesResponse);
        void onError(GetIssuesResponse getIssuesResponse);
    }

    /**
     * notifyDismissed calls it at most once and then drops it.
     */
    public interface DismissListener {
        void onDismissed(boolean dismissed);
    }

    public interface OrderObserver {
    }

    public Activity activity;
    /**
     * Passed unchanged to the payment options screen.
     */
    public NewspaperInfo newspaperInfo;

    public OrderCallback orderCallback;
    public DismissListener dismissListener;

    public final CacheManager cacheManager;
    public final HotspotManager accountService;
    public final AppConfig appConfig;
    public final PushManager subscriptionStore;
    public final ActivityTracker navigator;
    public final NotificationHelper resourceProvider;
    public final AnalyticsTracker2 analytics;
    public final dagger.Lazy<CustomProfilesService> profileProvider;
    public final AccountManager servicesProvider;
    public final ServiceSubjectCache servicesUpdater;

    /**
     * These three flags are forwarded to the payment screen. showSingleIssueAsLatest also sends a
     * successful reply there (see the default case of onIssuesResponse).
     */
    public boolean processAfterSignIn;
    public boolean isLong;
    public boolean showSingleIssueAsLatest;

    public OrderObserver listener;
    /**
     * Set by startOrder. While it is true, startOrder returns at once, and the shared error dialog
     * in onIssuesResponse is shown only once it is false.
     */
    public boolean isOrdering;
    /**
     * Read and cleared at the start of onIssuesResponse. When it is non-null, a successful reply
     * posts PurchaseProcessedEvent.
     */
    public PendingRequest pendingRequest;
    public boolean isCompleted;
    /**
     * Together with purchasesEnabled these form the premium-confirmation flag for the payment
     * screen, which is true only when all four are false.
     */
    public boolean hasActiveSubscription;
    public boolean hasTrial;
    /** The user confirmed the paid order; the next order request says so. */
    public boolean pendingConfirm;
    public boolean hasPromo;

    /**
     * Holds the subscriptions that startOrder, retryOrder, openResultScreen and the library
     * authorization add.
     */
    public final eo.a_2 disposables = new eo.a_2();

    /**
     * Created once in the constructor; setIssue and selectService rewrite its fields in place.
     */
    public final OrderState order;

    public OrderHelper(Activity activity, CacheManager cacheManager, HotspotManager accountService, AppConfig appConfig, PushManager subscriptionStore, ActivityTracker navigator, NotificationHelper resourceProvider, AnalyticsTracker2 analytics, dagger.Lazy<CustomProfilesService> profileProvider, AccountManager servicesProvider, ServiceSubjectCache servicesUpdater) {
        this.activity = activity;
        this.cacheManager = cacheManager;
        this.accountService = accountService;
        this.appConfig = appConfig;
        this.subscriptionStore = subscriptionStore;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.analytics = analytics;
        this.profileProvider = profileProvider;
        this.servicesProvider = servicesProvider;
        this.servicesUpdater = servicesUpdater;
        this.order = new OrderState();
    }

    /**
     * Picks the service for the issue and writes it and its status info into order; each
     * authorized, enabled service that carries the issue and has known info is appended to
     * consideredServices. Preference runs: the requested instance; else the service saved under
     * Order-PreferService-<publicationCode>; else the first at or above the minimum purchase
     * level; else the free-pass service when a hotspot session is active or its level is high
     * enough; else the last one below the level; else the first considered.
     */
    public static void selectService(IssueInfo issue, Service requestedService, List<Service> consideredServices, OrderState order) {
        CacheManager cacheManager = AppContainer.instance().cacheManager();
        String cid = issue.cid;
        LinkedList<Service> issueServices = new LinkedList<>();
        // services that carry the issue's newspaper
        Cursor cursor = SqlDao.query(AppContainer.instance().databaseHelper.getDatabase(), "newspapers", null, "cid=?", new String[]{String.valueOf(cid)}, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex("service_id");
                while (cursor.moveToNext()) {
                    // Ids with no cached service are skipped.
                    Service issueService = cacheManager.services.getById(cursor.getLong(columnIndex));
                    if (issueService != null) {
                        issueServices.add(issueService);
                    }
                }
            } finally {
                // In finally, so the cursor is closed even if a lookup throws.
                cursor.close();
            }
        }
        if (!issueServices.isEmpty()) {
            for (Service service : issueServices) {
                // Identity comparison: only the instance passed in matches, not an equal copy.
                if (service == requestedService && AppContainer.instance().serviceManager().isAuthorized(service) && service.enabled) {

                    ArticleInfo serviceInfo = service.info;
                    if (serviceInfo == null) {
                        // Without cached info the status is fetched; a null result leaves the
                        // service out of the choice.
                        serviceInfo = SubscriptionApi.fetchSubscriptionStatus(service);
                    }
                    if (serviceInfo != null) {
                        consideredServices.add(service);

                        order.service = service;
                        order.serviceInfo = serviceInfo;
                        break;
                    }
                }
            }
            if (order.service == null) {
                // -1 when nothing is saved, and the > 0 check below then ignores it.
                long preferredServiceId = AppContainer.instance().preferences().sharedPreferences.getLong("Order-PreferService-" + order.publicationCode, -1L);
                Service freePassService = null,
                        notSubscribedService = null;
                for (Service service : issueServices) {
                    if (!AppContainer.instance().serviceManager().isAuthorized(service) || !service.enabled) {
                        continue;
                    }

                    ArticleInfo serviceInfo = service.info;
                    if (serviceInfo == null) {
                        serviceInfo = SubscriptionApi.fetchSubscriptionStatus(service);
                    }
                    if (serviceInfo != null) {
                        consideredServices.add(service);

                        // The saved preference wins even over a service already picked by level
                        // earlier in this loop.
                        if (preferredServiceId > 0 && preferredServiceId == service.id) {
                            order.service = service;
                            order.serviceInfo = serviceInfo;
                        } else if (service.freePass) {
                            freePassService = service;
                        } else if (serviceInfo.level >= AppContainer.instance().configuration().purchase.minimumLevel && order.service == null) {
                            order.service = service;
                            order.serviceInfo = serviceInfo;
                        } else {
                            notSubscribedService = service;
                        }
                    }
                }
                if (order.service == null) {
                    // A free pass is used only while a hotspot session is active or when its own
                    // level reaches the minimum.
                    if (freePassService != null && (AppContainer.instance().hotspotManager().session.isActive() || freePassService.info.level >= AppContainer.instance().configuration().purchase.minimumLevel)) {
                        order.service = freePassService;
                        order.serviceInfo = freePassService.info;
                    } else if (notSubscribedService != null) {
                        order.service = notSubscribedService;
                        order.serviceInfo = notSubscribedService.info;
                    } else if (consideredServices.size() > 0) {
                        order.service = consideredServices.get(0);
                        order.serviceInfo = consideredServices.get(0).info;
                    }
                }
            }
        }
    }

    /**
     * Clears the listener after calling it, so a second call does nothing.
     */
    public final void notifyDismissed(boolean dismissed) {
        if (dismissListener != null) {
            dismissListener.onDismissed(dismissed);
            dismissListener = null;
        }
    }

    /**
     * Drops the dismiss listener without calling it.
     */
    public final void clearSubscriptions() {
        disposables.d();
        if (dismissListener != null) {
            dismissListener = null;
        }
    }

    /**
     * Returns at once while an order is in flight or the activity is finishing. Otherwise it
     * builds a chain from BackgroundTask, OrderResponseFunction and IssuesResponseHandler, wrapped
     * in a ProgressDialogTransformer showing dlg_opening. The chain ends in OrderResultConsumer,
     * with CallbackConsumer for errors.
     */
    public final void startOrder() {
        if (isOrdering || activity.isFinishing()) {
            return;
        }
        // Set before the chain starts, so a repeated call is ignored until a reply path clears it.
        isOrdering = true;

        eo.b_2 disposable = co.v_2.r(new BackgroundTask(this, 0))
                .o(new OrderResponseFunction(this, 0))
                .t(new IssuesResponseHandler(this, 1))
                .F(yo.a_2.c)
                .g(new ProgressDialogTransformer<>(activity, R.string.dlg_opening))
                .u(do_.a_2.a())
                .D(new OrderResultConsumer(this, 0), new CallbackConsumer(this, 3));
        disposables.c(disposable);
    }

    /**
     * Shows msg through an ArticleToolsControllerBuilder controller that is not closeable and is
     * tied to the order's service.
     */
    public final void showMessage(String msg) {
        ArticleToolsControllerBuilder builder = new ArticleToolsControllerBuilder(activity);

        builder.closeable = false;
        builder.service = order.service;

        builder.build().show(msg);
    }

    /**
     * When true, several reply codes go straight to the payment screen instead of dialogs.
     */
    public final boolean isSubscriptionRequired() {
        return appConfig.oemBuildParams.subscriptionRequired;
    }

    /**
     * A missing reply or result map ends the order with ex's message, or with the generic ordering
     * error. Otherwise the "result" entry picks the path: 6 and 7 go through
     * request-access-result, 3 through price and sign-in, 10 through account and external-service
     * states, and any other code is taken as opened. Early returns leave isOrdering as it was.
     */
    public final void onIssuesResponse(GetIssuesResponse getIssuesResponse, ResponseException ex) {
        // the store purchase a retried order carried (retryOrder) is sent once
        PendingRequest purchase = pendingRequest;
        pendingRequest = null;
        HashMap<String, String> getIssuesResult = null;
        if (getIssuesResponse != null) {
            getIssuesResult = getIssuesResponse.result;
        }

        final Service service = order.service;

        // The default text. The exception text, a server description or a sub-code string may
        // replace it below.
        String dialogMessage = activity.getString(R.string.error_ordering_issue);
        if (getIssuesResult == null) {
            if (ex != null) {
                dialogMessage = ex.getMessage();
            } else {
                ju.a_2.a_3 log = ju.a_2.a;
                log.o("OrderHelper");
                log.c("Unable to retrieve issue " + order.publicationCode + " " + order.issueDate);
            }

            // No usable reply: the order ends, and the error dialog at the end of the method
            // shows.
            isOrdering = false;
        } else {
            String result = getIssuesResult.get("result");
            if (result != null) {
                switch (result) {
                    case "6":
                    case "7":
                        // An anonymous service gets the sign-in dialog, and isOrdering stays set.
                        if (order.service.isAnonymous()) {
                            showAuthorizationDialog(getIssuesResponse);
                            return;
                        }
                        String requestAccessResult = getIssuesResult.get("request-access-result");
                        // Without a sub-code the order ends. When a subscription is required and
                        // the description is SubscriptionNotValid, the payment screen opens
                        // instead of the error dialog.
                        if (requestAccessResult == null) {
                            ju.a_2.a_3 log = ju.a_2.a;
                            log.o("OrderHelper");
                            log.c("Unable to get request-access-result for " + order.publicationCode + " " + order.issueDate);
                            isOrdering = false;

                            String resultDescription = getIssuesResult.get("result-description");
                            if (isSubscriptionRequired() && resultDescription != null) {
                                if (resultDescription.equals("SubscriptionNotValid")) {
                                    openIssueResult(getIssuesResponse);
                                    return;
                                }
                            }
                        } else {
                            // 102 ends with its own message. 202 opens the payment screen only
                            // when a subscription is required; otherwise it falls to the generic
                            // branch below. 103 asks to confirm an archive purchase.
                            if (requestAccessResult.equals("102")) {
                                dialogMessage = activity.getString(R.string.error_request_access_result_102);
                                isOrdering = false;
                            } else if (requestAccessResult.equals("202") && isSubscriptionRequired()) {
                                openIssueResult(getIssuesResponse);
                                return;
                            } else if (requestAccessResult.equals("103")) {
                                String archiveIssuePrice = getIssuesResult.get("price");
                                if (archiveIssuePrice != null) {
                                    String issuePriceFormatted = getIssuesResult.get("price-formatted");
                                    // With no formatted price, the raw one is shown with two
                                    // decimals in the default locale, e.g. "3.5" becomes "3.50" in
                                    // English and "3,50" in German. Float.parseFloat throws on
                                    // text that is not a number.
                                    if (issuePriceFormatted == null && archiveIssuePrice != null) {
                                        issuePriceFormatted = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(archiveIssuePrice));
                                    }
                                    showConfirmDialog(activity.getString(R.string.dlg_confirm_archived_issue_purchase, issuePriceFormatted), getIssuesResponse);
                                    return;
                                }

                                // 103 without a price ends the order with the generic message.
                                isOrdering = false;
                            } else {
                                ju.a_2.a_3 log = ju.a_2.a;
                                log.o("OrderHelper");
                                log.c("Request-access-result " + requestAccessResult + " when retrieving " + order.publicationCode + " " + order.issueDate);
                                isOrdering = false;
                                // The server's full description replaces the default, and a known
                                // sub-code below replaces it again with a local string. An unknown
                                // code keeps the server text or the default.
                                if (getIssuesResult.containsKey("result-full-description")) {
                                    dialogMessage = getIssuesResult.get("result-full-description");
                                }

                                switch (requestAccessResult) {
                                    case "203":
                                        dialogMessage = activity.getString(R.string.dlg_inactive_subscription);
                                        break;
                                    case "401":
                                        dialogMessage = activity.getString(R.string.error_request_access_result_401);
                                        break;
                                    case "410":
                                        dialogMessage = activity.getString(R.string.error_request_access_result_410);
                                        break;
                                    case "411":
                                        dialogMessage = activity.getString(R.string.error_request_access_result_411);
                                        break;
                                    case "420":
                                        dialogMessage = activity.getString(R.string.error_request_access_result_420);
                                        break;
                                    case "450":
                                        dialogMessage = activity.getString(R.string.error_request_access_result_450);
                                        break;
                                    case "451":
                                        dialogMessage = activity.getString(R.string.error_request_access_result_451);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Every path that reaches this break has cleared isOrdering, so the shared
                        // error dialog below shows unless the activity is finishing.
                        break;
                    case "3":
                        // A required subscription goes straight to payment. With a price, payment
                        // opens directly when accounts may be added and authorization is skipped;
                        // otherwise sign-in is asked. Without a price the order ends with the
                        // generic error.
                        if (isSubscriptionRequired()) {
                            openIssueResult(getIssuesResponse);
                            return;
                        }
                        if (getIssuesResult.get("price") != null) {
                            isOrdering = false;
                            if (appConfig.sdkModeOptions.allowAddAccount
                                    && appConfig.featureFlags.skipAuthorization) {
                                openResultScreen(getIssuesResponse, false);
                            } else {
                                showAuthorizationDialog(getIssuesResponse);
                            }
                            return;
                        }
                        isOrdering = false;
                        break;
                    case "10":
                        // Code 10 always returns, so the shared error dialog never shows for it.
                        // The external service's own text comes first. Next, an authorized service
                        // whose info is inactive leads to payment, a confirm, a message, library
                        // authorization or the payment screen, depending on configuration. No
                        // issues means sign-in; otherwise the payment screen opens.
                        if (!TextUtils.isEmpty(getIssuesResult.get("external-service-response"))) {
                            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                            builder.a.d = activity.getString(R.string.account_status);
                            builder.a.f = getIssuesResult.get("external-service-response");
                            builder.g(R.string.btn_ok, new ActionClickListener(this, getIssuesResponse, 1));
                            builder.l();
                        } else if (service != null && service.info != null && !service.isAnonymous() && !service.info.active) {
                            if (appConfig.appMode.purchasesEnabled) {
                                if (isSubscriptionRequired()) {
                                    openIssueResult(getIssuesResponse);
                                } else {
                                    String issuePriceFormatted = getIssuesResult.get("price-formatted");

                                    // Without a formatted price, the user is only told that the
                                    // subscription is inactive.
                                    if (issuePriceFormatted == null) {
                                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                                        builder.a.d = activity.getString(R.string.account_status);
                                        builder.a.f = activity.getString(R.string.dlg_inactive_subscription);
                                        builder.h(activity.getString(R.string.btn_ok), new OrderClickListener(this, 0));
                                        builder.l();
                                    } else {
                                        showConfirmDialog(activity.getString(R.string.dlg_confirm_issue_purchase, issuePriceFormatted), getIssuesResponse);
                                    }
                                }
                            } else if (!TextUtils.isEmpty(getIssuesResult.get("subscription-behaviour"))) {
                                showMessage(getIssuesResult.get("subscription-behaviour"));
                            } else if (order.externalSource != null && !TextUtils.isEmpty(order.externalSource.externalId) && accountService.session.isActive()) {
                                SubscriptionApi.ProviderAccount externalSource = order.externalSource;
                                AuthProvider provider = servicesProvider.getProvider("library");
                                String providerId = provider.getId();
                                Service defaultService = ServiceHolder.getDefault();
                                // Authorizes the default service through the library provider
                                // using the external id. ProviderCallback gets the provider's id,
                                // and a non-null result is kept in disposables.
                                eo.b_2 disposable = provider.authorize(activity, defaultService, true, externalSource.externalId, new ProviderCallback(this, providerId));
                                if (disposable != null) {
                                    disposables.c(disposable);
                                }
                            } else {
                                // Gives the payment screen the service description, or an empty
                                // string when there is no status info.
                                getIssuesResponse.serviceDescription = order.serviceInfo != null ? order.serviceInfo.description : "";

                                isOrdering = false;
                                openResultScreen(getIssuesResponse, false);
                            }
                        } else if (getIssuesResponse.issues.isEmpty()) {
                            showAuthorizationDialog(getIssuesResponse);
                        } else {
                            openResultScreen(getIssuesResponse, false);
                        }
                        return;
                    default:
                        // the issue opens: the server processed the purchase the order carried, the payment screen may tell the store
                        if (purchase != null) {
                            EventBus.INSTANCE.post(new events.PurchaseProcessedEvent());
                        }
                        // With single issue as latest, a non-anonymous service, purchases enabled
                        // and a subscription required, the payment screen opens instead. Code "0"
                        // tells it not to allow buying the single issue.
                        if (showSingleIssueAsLatest && order.service != null && !service.isAnonymous() && (appConfig.appMode.purchasesEnabled && isSubscriptionRequired())) {
                            boolean notAllowBuyingSingleIssue = result.equals("0");
                            openResultScreen(getIssuesResponse, notAllowBuyingSingleIssue);
                            return;
                        }

                        if (order.issueDate != null) {
                            // Rebuilds an id of the form setIssue parses: the publication code
                            // followed by the date as yyyyMMdd.
                            String issueId = (order.publicationCode + new SimpleDateFormat("yyyyMMdd", Locale.US).format(order.issueDate.date));
                            CustomProfilesService profiles = profileProvider.get();
                            ArticleContent content = new ArticleContent(issueId, "");
                            // Records the issue in the custom profiles. This subscription is not
                            // kept in disposables.
                            profiles.addIssue(content).p(new ProfileSyncConsumer(content, 6),
                                    new DispatchConsumer(ju.a_2.a, 7));
                        }
                        String issueAlertMessage = "";
                        boolean isAlertTypeFound = false;
                        // The first pass only looks for an alert while holding the list's lock.
                        // The second pass iterates a copy, so the removal below does not disturb
                        // it.
                        synchronized (ApiRequest.messages) {
                            for (ApiRequest.Message message : ApiRequest.messages) {
                                if (message.type.equals(ApiRequest.Message.Type.Alert)) {
                                    isAlertTypeFound = true;
                                    break;
                                }
                            }
                        }
                        // a queued alert message is taken out of the queue and shown once
                        boolean showAlert = false;
                        if (isAlertTypeFound) {
                            List<ApiRequest.Message> messages;
                            synchronized (ApiRequest.messages) {
                                messages = new ArrayList<>(ApiRequest.messages);
                            }
                            for (ApiRequest.Message message : messages) {
                                if (ApiRequest.Message.Type.Alert.equals(message.type)) {
                                    // With a finishing activity the alert is still removed from
                                    // the queue, but its text is not kept.
                                    if (!activity.isFinishing()) {
                                        issueAlertMessage = message.text;
                                    }
                                    synchronized (ApiRequest.messages) {
                                        ApiRequest.messages.remove(message);
                                    }
                                    showAlert = true;
                                    // Only the first alert is taken; any others stay queued.
                                    break;
                                }
                            }
                        }

                        Edition edition = null;
                        if (order.issueDate != null) {
                            edition = subscriptionStore.getEdition(order.publicationCode, order.issueDate.date);
                        }
                        if (edition != null) {
                            // A limited edition adds a warning with its limit time, formatted MMM
                            // dd yyyy HH:mm in US English and separated from an earlier alert by a
                            // blank line.
                            if (edition.isLimited() && !order.service.skipLimitedWarning
                                    && AppContainer.instance().configuration().reader.showLimitedPublicationsAlert) {

                                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy HH:mm", Locale.US);
                                if (issueAlertMessage != null && !issueAlertMessage.isEmpty()) {
                                    issueAlertMessage += "\n\n";
                                }
                                issueAlertMessage += String.format(activity.getString(R.string.limited_publications_dialog_message), sdf.format(edition.limitedUntil));
                                showAlert = true;
                            }
                        }

                        if (showAlert && issueAlertMessage != null && !issueAlertMessage.isEmpty()) {
                            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.Theme_Pressreader_Info_Dialog_Alert);
                            AlertParams params = builder.a;
                            params.f = issueAlertMessage;
                            params.m = true;
                            params.n = new CallbackCancelListener(this, 1);
                            builder.h(activity.getString(R.string.btn_ok), new CallbackClickListener(this, 4));
                            builder.l();
                        }

                        // The dismiss listener is told right away only when no alert was wanted.
                        if (!showAlert) {
                            notifyDismissed(true);
                        }
                        break;
                }
            } else {
                ju.a_2.a_3 log = ju.a_2.a;
                log.o("OrderHelper");
                log.c("Unable to retrieve issue " + order.publicationCode + " " + order.issueDate);
                isOrdering = false;
            }
            // The default case does not clear isOrdering, so a successful reply shows no error
            // dialog here. ErrorDialogClickListener handles the OK button.
            if (!isOrdering && !activity.isFinishing()) {
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                builder.a.d = activity.getString(R.string.error_dialog_title);
                builder.a.f = dialogMessage;
                builder.h(activity.getString(R.string.btn_ok), new ErrorDialogClickListener(this, 3));
                builder.l();
            }
            return;
        }

        // Reached only without a result map, after isOrdering was cleared, so it shows unless the
        // activity is finishing.
        if (!isOrdering && !activity.isFinishing()) {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
            builder.a.d = activity.getString(R.string.error_dialog_title);
            builder.a.f = dialogMessage;
            builder.h(activity.getString(R.string.btn_ok), new ErrorDialogClickListener(this, 3));
            builder.l();
        }
    }

    /**
     * Repeats the order through RetryCallable behind the same progress dialog, with
     * OrderEventConsumer for the result. Unlike startOrder, it neither checks nor sets isOrdering.
     */
    public final void retryOrder() {
        disposables.c(co.v_2.r(new RetryCallable(this, 0))
                .m(new OrderResultConsumer(this, 1))
                .F(yo.a_2.c)
                .u(do_.a_2.a())
                .g(new ProgressDialogTransformer<>(activity, R.string.dlg_opening))
                .D(new OrderEventConsumer(this, 0), new CallbackConsumer(this, 3))
        );
    }

    /**
     * Splits the id into a four-character publication code and a yyyyMMdd date from characters 4
     * to 11. An id shorter than 12 characters throws StringIndexOutOfBoundsException, and a date
     * that does not parse becomes IllegalArgumentException after going to ju.a_2.a. Returns this
     * so calls can be chained.
     */
    public final OrderHelper setIssue(String issueId, Service service) {
        String publicationCode = issueId.substring(0, 4);
        Date publicationDate = null;
        try {
            publicationDate = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(issueId.substring(4, 12));
        } catch (ParseException e) {
            ju.a_2.a(e);
            throw new IllegalArgumentException("Invalid issue format");
        }

        order.publicationCode = publicationCode;
        order.issueDate = new IssueDateInfo(publicationDate);
        order.service = service;
        order.target = publicationCode;
        order.id = publicationCode;
        order.options = service;
        return this;
    }

    public final void showAuthorizationDialog(final GetIssuesResponse issuesResult) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // The order ends here when purchases are off, or when authorization is skipped with a
        // subscription required and no purchase options. If accounts may be added, the payment
        // screen opens instead of the dialog.
        if (!appConfig.appMode.purchasesEnabled || appConfig.featureFlags.skipAuthorization && isSubscriptionRequired() && appConfig.oemBuildParams.purchaseOptions.isEmpty()) {
            isOrdering = false;
            if (appConfig.sdkModeOptions.allowAddAccount) {
                openResultScreen(issuesResult, false);
                return;
            }
        }

        // One flag shared by the cancel listener and every button of this dialog.
        final BooleanFlag<Boolean> cancelBooleanFlag = new BooleanFlag<>(false);

        // The edition name comes from resources; an empty one falls back to the service name.
        String edition = activity.getString(R.string.smart_edition_name);
        if (edition.isEmpty() && order.service != null) {
            edition = order.service.getName();
        }
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
        builder.a.d = activity.getString(R.string.account_status);
        // The text is parsed as HTML, so the name may sit inside markup.
        Spanned message = Html.fromHtml(activity.getString(R.string.authorization_text, edition));
        AlertParams params = builder.a;
        params.f = message;
        params.m = true;
        params.n = new FlagCancelListener(this, cancelBooleanFlag);

        AppConfig.SdkModeOptions sdkModeOptions = appConfig.sdkModeOptions;
        // If accounts may be added, the dialog offers sign in, plus sign up unless it is hidden.
        // Otherwise it offers install-full-version and cancel, unless that suggestion is disabled,
        // in which case only cancel.
        if (sdkModeOptions.allowAddAccount) {
            builder.g(R.string.sing_in, new DialogClickHandler(this, cancelBooleanFlag, issuesResult, 2));

            if (!appConfig.featureFlags.hideSignUp) {
                builder.d(R.string.sign_up, new SignUpClickListener(this, cancelBooleanFlag, issuesResult));
            }
        } else if (!sdkModeOptions.disableSuggestInstallPressReader) {
            builder.g(R.string.install_fullversion, new OrderClickListener(this, 1));
            builder.d(R.string.btn_cancel, new CancelFlagClickListener(this, cancelBooleanFlag, 2));
        } else {
            builder.d(R.string.btn_cancel, new DialogClickListener(this, cancelBooleanFlag, 1));
        }
        if (!activity.isFinishing()) {
            builder.l();
        }
    }

    /**
     * Without a non-anonymous service, the sign-in dialog is shown instead. Otherwise the confirm
     * and decline buttons share one flag.
     */
    public final void showConfirmDialog(String message, GetIssuesResponse getIssuesResult) {
        Service service = order.service;
        if (service == null || service.isAnonymous()) {
            showAuthorizationDialog(getIssuesResult);
        } else {
            final BooleanFlag<Boolean> confirmBooleanFlag = new BooleanFlag<>(false);

            if (!activity.isFinishing()) {
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                String title = activity.getString(R.string.confirmation);
                AlertParams params = builder.a;
                params.d = title;
                params.f = message;
                params.m = false;
                builder.h(activity.getString(R.string.btn_confirm), new ConfirmClickListener(this, confirmBooleanFlag, 1));
                builder.e(activity.getString(R.string.btn_cancel), new DeclineClickListener(this, confirmBooleanFlag, 2));
                builder.l();
            }
        }
    }

    /**
     * First adds a ServiceIssue listener on the event bus, handled by OrderEventConsumer, to
     * disposables; each call adds another. The reply and the helper's flags then go to the payment
     * options screen. A null notAllowBuyingSingleIssue throws when it is unboxed.
     */
    public final void openResultScreen(GetIssuesResponse getIssuesResult, Boolean notAllowBuyingSingleIssue) {
        disposables.c(EventBus.instance.listen(ServiceIssue.class)
                .j(do_.a_2.a())
                .k(new OrderEventConsumer(this, 1)));

        Bundle args = new Bundle();
        args.putParcelable("get_issues_result", getIssuesResult);
        args.putBoolean("is_long", isLong);
        args.putParcelable("newspaper_info", newspaperInfo);
        args.putBoolean("process_after_sign_in", processAfterSignIn);
        args.putBoolean("show_single_issue_as_latest", showSingleIssueAsLatest);
        args.putBoolean("not_allow_buying_single_issue", notAllowBuyingSingleIssue);
        // True only with no active subscription, promo or trial and purchases disabled; e.g. a
        // trial alone makes it false.
        args.putBoolean("PaymentViewModelPremiumConfirmationKey", !hasActiveSubscription && !hasPromo && !hasTrial && !appConfig.appMode.purchasesEnabled);

        navigator.openPaymentOptions(ActivityTracker.routerOf(activity), args);
    }

    /**
     * Same as openResultScreen with single-issue buying allowed.
     */
    public final void openIssueResult(GetIssuesResponse getIssuesResult) {
        openResultScreen(getIssuesResult, false);
    }
}
