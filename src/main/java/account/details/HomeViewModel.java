/*
 * Drives the account details screen. UI events and actions come in through handleEvent and the two
 * handleAction overloads. Each one sends a one-off effect, rewrites the screen state, or starts an
 * asynchronous request whose subscription is added to disposables. The public service field is the
 * shared input most handlers read, and several branches do nothing while it is null.
 * loadAccountDetails starts up to three independent loads (subscription status, linked social
 * accounts, profile) and always refreshes the cover image URL at the end; onCleared disposes what
 * disposables holds.
 */
package account.details;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ExternalProfilesMapper;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.auth.AuthorizationManager;

import fs.n0_2;

import java.util.Map;

import app.dispatch3.DispatchCallback;
import app.dispatch2.CallbackDispatcher;
import app.dispatch2.DispatchConsumer;
import app.dispatch2.ErrorConsumer;

import app.api.AccountRequests;
import app.api.CancelBundleAction;
import app.api.ExternalProfilesFallback;
import app.api.ServiceCallable;
import app.api.SubscriptionApi;
import app.api.SubscriptionLinks;

import app.auth2.NetworkUtils;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;

import app.analytics.firebase.AnalyticsTracker;
import services.ServiceHolder;
import util.StringBuilderFactory;
import app.config.ClientConfigRepository;
import app.component2.AppContainer;
import app.di.GetAuthUrlUseCase;
import app.errors.ErrorDispatcher;
import app.functions.ManageLinkZipper;
import app.functions.SocialAccountsZipper;
import app.functions.SubscriptionStatusZipper;
import app.rx.RxUtils;
import app.settings.AppConfig;
import app.subscription.Profile;
import app.subscription.Subscription;
import mvi.BaseViewModel;
import mvi.UiEvent;
import mvi.ViewState;

public final class HomeViewModel extends BaseViewModel {
    public final AuthorizationManager deviceAuthorizationManager;

    public final AppConfig appConfiguration;

    public final AnalyticsTracker analyticsTracker;

    public final GetAuthUrlUseCase getAuthUrlUseCase;

    public final ClientConfigRepository clientConfigRepository;

    public final ServiceReachabilityManager serviceReachability;

    public final ServiceManager serviceManager;

    /**
     * Collects the subscriptions that handleEvent, loadAccountDetails and loadIssues start via
     * RxUtils.addTo, so onCleared can dispose them together.
     */
    public final eo.a_2 disposables;
    /**
     * Set from outside after construction and null until then; handlers read it again each time
     * rather than caching it, and most check it for null before use.
     */
    public Service service;

    public HomeViewModel(AuthorizationManager deviceAuthorizationManager, AppConfig appConfiguration, AnalyticsTracker analyticsTracker, GetAuthUrlUseCase getAuthUrlUseCase, ClientConfigRepository clientConfigRepository) {
        this.deviceAuthorizationManager = deviceAuthorizationManager;
        this.appConfiguration = appConfiguration;
        this.analyticsTracker = analyticsTracker;
        this.getAuthUrlUseCase = getAuthUrlUseCase;
        this.clientConfigRepository = clientConfigRepository;
        // Both are taken from AppContainer.getInstance() during construction rather than passed in
        // as constructor arguments.
        this.serviceReachability = AppContainer.getInstance().getServiceReachability();
        this.serviceManager = AppContainer.getInstance().getServiceManager();
        this.disposables = new eo.a_2();
    }

    @Override
    public final ViewState createInitialState() {
        // Starts with every boolean false and every reference null.
        return new AccountDetailsUiState(false, null, false, false, false, false, false, false, false, false, false, null, false, null, null, null, null, null, null, 524287, null);
    }

    // Payment options apply only outside app mode and when a payment channel is switched on.
    public final boolean isPaymentEnabled() {
        // E.g. app mode off with only googlePlayIapEnabled true returns true; with app mode on it
        // returns false whatever the payment flags are.
        return !this.appConfiguration.appMode.enabled && (this.appConfiguration.featureFlags.enableDirectPayment || this.appConfiguration.featureFlags.googlePlayIapEnabled);
    }

    @Override
    public final void handleEvent(UiEvent viewEvent) {
        // The cast assumes only AccountDetailsEvent values arrive; any other UiEvent throws
        // ClassCastException. Branches are tested top to bottom, only the first match runs, and an
        // event that matches none is ignored.
        AccountDetailsEvent event = (AccountDetailsEvent) viewEvent;
        if (event instanceof AccountDetailsEvent.ServiceClicked) {
            Service currentService = this.service;
            if (currentService != null) {
                sendEffect(new AccountDetailsEffect.OpenService(currentService.name));
            }
        } else if (pp.i_2.a(event, AccountDetailsEvent.SignOutClicked.INSTANCE)) {
            if (this.service != null) {
                sendEffect(AccountDetailsEffect.SignOut.INSTANCE);
            }
        } else if (pp.i_2.a(event, AccountDetailsEvent.OfflineModeToggled.INSTANCE)) {
            Service currentService = this.service;
            if (currentService != null) {
                boolean offline;
                // The stored flag is flipped first, then reachability is forced to refresh, and
                // only then is the state copied with the new value. E.g. a service with offline
                // false ends with offline true both on the service and in the screen state.
                currentService.setOffline(offline = !currentService.offline);
                this.serviceReachability.forceRefresh();
                AccountDetailsUiState newState = AccountDetailsUiState.copy((AccountDetailsUiState) this.state.getValue(), false, null, false, false, false, false, false, false, offline, false, false, null, null, null, null, null, null, null, 524031);
                this.mutableState.setValue(newState);
            }
        } else if (event instanceof AccountDetailsEvent.ManageAccountClicked) {
            String profileId = ((AccountDetailsEvent.ManageAccountClicked) event).profileId;
            eo.a_2 disposables = this.disposables;
            Service currentService = this.service;
            // The manage link for the event's profile id is zipped with the current service by
            // ManageLinkZipper. Success goes to ResultConsumer(this, 1) and failure to
            // ErrorDispatcher(this, 1), and the observer is kept in disposables.
            co.v_2 linkSingle = SubscriptionLinks.fetchManageSubscription(profileId);
            ServiceCallable serviceCallable = new ServiceCallable(currentService, 0);
            // The link is combined with the service loaded off the main thread.
            co.v_2 zipped = co.v_2.J(linkSingle, new po.o_2<>(serviceCallable).F(yo.a_2.c), ManageLinkZipper.INSTANCE);
            ResultConsumer onSuccess = new ResultConsumer(this, 1);
            ErrorDispatcher onError = new ErrorDispatcher(this, 1);
            jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
            zipped.d(observer);
            RxUtils.addTo(disposables, observer);
        } else if (pp.i_2.a(event, AccountDetailsEvent.SyncClicked.INSTANCE)) {
            // SyncTask does the sync work; it is started through fs.e_2.a and is not added to
            // disposables.
            fs.e_2.a(e9.a_2.u(this), n0_2.c, null, new SyncTask(this, null), 2);
        } else if (event instanceof AccountDetailsEvent.SubscriptionClicked) {
            AccountDetailsEvent.SubscriptionClicked clicked = (AccountDetailsEvent.SubscriptionClicked) event;
            Profile profile = clicked.profile;
            Subscription subscription = clicked.subscription;
            // Three cases follow. With no subscription, the subscription screen opens, but only
            // when service is set. With a subscription that names an associated behaviour profile,
            // the manage link for that name is fetched and the clicked profile is handed to both
            // result handlers. Otherwise the profile screen opens directly.
            if (subscription == null) {
                Service currentService = this.service;
                if (currentService != null) {
                    sendEffect(new AccountDetailsEffect.OpenSubscription(profile, currentService));
                }
            } else {
                String associatedSubscriptionBehaviourProfileName = subscription.associatedSubscriptionBehaviourProfileName;
                if (associatedSubscriptionBehaviourProfileName != null) {
                    eo.a_2 disposables = this.disposables;
                    co.v_2 linkSingle = SubscriptionLinks.fetchManageSubscription(associatedSubscriptionBehaviourProfileName);
                    SubscriptionLinkConsumer onSuccess = new SubscriptionLinkConsumer(this, profile, 0);
                    DispatchCallback onError = new DispatchCallback(this, profile, 1);
                    jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
                    linkSingle.d(observer);
                    RxUtils.addTo(disposables, observer);
                } else {
                    sendEffect(new AccountDetailsEffect.OpenProfile(profile));
                }
            }
        } else if (pp.i_2.a(event, AccountDetailsEvent.Refresh.INSTANCE)) {
            loadAccountDetails();
        } else if (event instanceof AccountDetailsEvent.DisconnectExternalSystem) {
            String profileId = ((AccountDetailsEvent.DisconnectExternalSystem) event).profileId;
            eo.a_2 disposables = this.disposables;
            // The path is the fixed prefix plus the profile id, e.g. id "42" gives
            // "profile/ExternalSystems/42". Completion goes to EmptyClickListener(this, 0) and
            // errors go to ErrorHandler(this, 0).
            co.v_2 deleteSingle = new ApiRequest(ServiceHolder.getBaseUrl(),
                    StringBuilderFactory.concat("profile/ExternalSystems/", profileId)).deleteAsync();
            co.b_2 completable = new ko.k_2<>(deleteSingle);
            EmptyClickListener onComplete = new EmptyClickListener(this, 0);
            ErrorHandler onError = new ErrorHandler(this, 0);
            jo.f_2 observer = new jo.f_2(onError, onComplete);
            completable.a(observer);
            RxUtils.addTo(disposables, observer);
        } else if (event instanceof AccountDetailsEvent.CancelBundleClicked) {
            int productId = ((AccountDetailsEvent.CancelBundleClicked) event).productId;
            eo.a_2 disposables = this.disposables;
            Service currentService = this.service;
            CancelBundleAction cancelBundleAction = new CancelBundleAction(productId, currentService);
            // Runs CancelBundleAction for productId with the current service.
            // DispatchConsumer(this, 2) fills the first slot of l and the ho.a_2 defaults fill the
            // other three. EmptyClickListener(this, 1) and ErrorHandler(this, 1) receive the
            // outcome.
            co.b_2 completable = new ko.g_2(cancelBundleAction).w(yo.a_2.c);
            DispatchConsumer onSubscribe = new DispatchConsumer(this, 2);
            ho.a_2.i_2 emptyConsumer = ho.a_2.d;
            ho.a_2.h_2 emptyAction = ho.a_2.c;
            co.b_2 tracked = completable.l(onSubscribe, emptyConsumer, emptyAction, emptyAction);
            EmptyClickListener onComplete = new EmptyClickListener(this, 1);
            ErrorHandler onError = new ErrorHandler(this, 1);
            jo.f_2 observer = new jo.f_2(onError, onComplete);
            tracked.a(observer);
            RxUtils.addTo(disposables, observer);
        } else if (event instanceof AccountDetailsEvent.PushNotificationsToggled) {
            UserInfo userInfo = ((AccountDetailsUiState) this.state.getValue()).userInfo;
            // Only the push flag comes from the event; email keeps its current value, or false
            // when userInfo is null. E.g. with email on and push toggled off, this calls
            // loadIssues(false, true).
            boolean email = userInfo != null ? userInfo.emailNotificationsEnabled : false;
            this.loadIssues(((AccountDetailsEvent.PushNotificationsToggled) event).enabled, email);
        } else if (event instanceof AccountDetailsEvent.EmailNotificationsToggled) {
            UserInfo userInfo = ((AccountDetailsUiState) this.state.getValue()).userInfo;
            // Mirror of the push branch: email comes from the event, and push keeps its current
            // value, or false without userInfo.
            this.loadIssues(userInfo != null ? userInfo.pushNotificationsEnabled : false, ((AccountDetailsEvent.EmailNotificationsToggled) event).enabled);
        } else if (pp.i_2.a(event, AccountDetailsEvent.ImageUpdated.INSTANCE)) {
            this.updateCoverImage();
        } else if (pp.i_2.a(event, AccountDetailsEvent.EditProfileClicked.INSTANCE)) {
            sendEffect(AccountDetailsEffect.OpenEditProfile.INSTANCE);
        } else if (pp.i_2.a(event, AccountDetailsEvent.ChangePasswordClicked.INSTANCE)) {
            sendEffect(AccountDetailsEffect.OpenChangePassword.INSTANCE);
        } else if (pp.i_2.a(event, AccountDetailsEvent.HelpClicked.INSTANCE)) {
            sendEffect(AccountDetailsEffect.OpenHelp.INSTANCE);
        } else if (pp.i_2.a(event, AccountDetailsEvent.DeleteAccountClicked.INSTANCE)) {
            sendEffect(AccountDetailsEffect.OpenDeleteAccount.INSTANCE);
        }
    }

    /**
     * An input of the account details form: Loading shows or hides the form's progress while a
     * bundle cancel runs; the two toggles set the notification choices the form shows (sent on
     * Save). Save itself goes through AccountDetailsFragment.onInputChange.
     */
    public final void handleAction(AccountDetailsAction action) {
        if (action instanceof AccountDetailsAction.NewsletterToggled || action instanceof AccountDetailsAction.PromotionsToggled) {
            AccountDetailsUiState s = (AccountDetailsUiState) this.state.getValue();
            // Only the toggled flag takes the action's value, and the other keeps its value from
            // the current state. E.g. NewsletterToggled(true) while promotions is false yields
            // news true and promotions false; every other field is copied unchanged.
            boolean news = action instanceof AccountDetailsAction.NewsletterToggled ? ((AccountDetailsAction.NewsletterToggled) action).enabled : s.newsDigestEnabled;
            boolean promotions = action instanceof AccountDetailsAction.PromotionsToggled ? ((AccountDetailsAction.PromotionsToggled) action).enabled : s.promotionsEnabled;
            setState(new AccountDetailsUiState(s.showAvatar, s.service, s.hideToolbar, s.isSignedIn, s.showDeviceManagement,
                    news, promotions, s.showIxnoTor, s.offline, s.isSubscribed, s.isProfileEditable,
                    s.userInfo, s.loading, s.subscriptionStatus, s.imageUrl,
                    s.socialAccounts, s.manageLink, s.subscriptions, s.profiles, 0, null));
        } else if (action instanceof AccountDetailsAction.Loading) {
            AccountDetailsUiState s = (AccountDetailsUiState) this.state.getValue();
            // Every field is copied and only loading is replaced, with the action's value.
            setState(new AccountDetailsUiState(s.showAvatar, s.service, s.hideToolbar, s.isSignedIn, s.showDeviceManagement,
                    s.newsDigestEnabled, s.promotionsEnabled, s.showIxnoTor, s.offline, s.isSubscribed, s.isProfileEditable,
                    s.userInfo, ((AccountDetailsAction.Loading) action).loading, s.subscriptionStatus, s.imageUrl,
                    s.socialAccounts, s.manageLink, s.subscriptions, s.profiles, 0, null));
        }
    }

    /** A user action of the account screen, turned into the event or effect that does its work. */
    public final void handleAction(AccountAction action) {
        // Refresh, SignOut, ToggleOffline and DeleteAccount are routed through handleEvent, so
        // they share its service checks. The avatar picker, photo, IxnoTor and device management
        // actions send their effects directly, and any other action is ignored.
        if (action == AccountAction.Refresh.INSTANCE) {
            handleEvent(AccountDetailsEvent.Refresh.INSTANCE);
        } else if (action == AccountAction.SignOut.INSTANCE) {
            handleEvent(AccountDetailsEvent.SignOutClicked.INSTANCE);
        } else if (action == AccountAction.ToggleOffline.INSTANCE) {
            handleEvent(AccountDetailsEvent.OfflineModeToggled.INSTANCE);
        } else if (action == AccountAction.DeleteAccount.INSTANCE) {
            handleEvent(AccountDetailsEvent.DeleteAccountClicked.INSTANCE);
        } else if (action == AccountAction.ChangeAvatar.INSTANCE) {
            sendEffect(AccountDetailsEffect.OpenAvatarPicker.INSTANCE);
        } else if (action == AccountAction.TakePhoto.INSTANCE) {
            sendEffect(AccountDetailsEffect.TakePhoto.INSTANCE);
        } else if (action == AccountAction.OpenIxnoTor.INSTANCE) {
            sendEffect(AccountDetailsEffect.OpenIxnoTor.INSTANCE);
        } else if (action == AccountAction.OpenDeviceManagement.INSTANCE) {
            sendEffect(AccountDetailsEffect.OpenDeviceManagement.INSTANCE);
        } else if (action instanceof AccountAction.UnlinkSocialAccount) {
            // The social account's profileId becomes the event's id. Unlinking turns into a
            // disconnect request, and opening turns into a manage-link lookup.
            handleEvent(new AccountDetailsEvent.DisconnectExternalSystem(((AccountAction.UnlinkSocialAccount) action).getAccount().profileId));
        } else if (action instanceof AccountAction.OpenSocialAccount) {
            handleEvent(new AccountDetailsEvent.ManageAccountClicked(((AccountAction.OpenSocialAccount) action).getAccount().profileId));
        }
    }

    /**
     * None of the three loads below waits for another, and updateCoverImage runs at the end
     * whichever of them started.
     */
    public final void loadAccountDetails() {
        if (this.isPaymentEnabled()) {
            eo.a_2 disposables = this.disposables;
            // Runs only when isPaymentEnabled holds. The status and the service from
            // ServiceCallable(service, 1) are zipped by SubscriptionStatusZipper; the result goes
            // to ResultConsumer(this, 0) and errors go to IgnoreErrorConsumer.
            co.v_2 statusSingle = SubscriptionApi.fetchSubscriptionStatusAsync(this.service);
            Service currentService = this.service;
            RxUtils.addTo(disposables, co.v_2.J(statusSingle, co.v_2.r(new ServiceCallable(currentService, 1)).F(yo.a_2.c), SubscriptionStatusZipper.INSTANCE)
                    .D(new ResultConsumer(this, 0), IgnoreErrorConsumer.INSTANCE));
        }

        boolean loadSocialAccounts;
        if (this.appConfiguration.featureFlags.isSocialSigninEnabled) {
            Service currentService = this.service;
            // Social accounts load only when the feature flag is on and the service is non-null,
            // has social enabled, is not single sign-on and is not anonymous. If any check fails,
            // loadSocialAccounts stays false.
            loadSocialAccounts = currentService != null && currentService.socialEnabled
                    && !currentService.singleSignOn && !currentService.isAnonymous();
        } else {
            loadSocialAccounts = false;
        }

        if (loadSocialAccounts) {
            // App mode reads the app-mode profile map and otherwise the regular one. The zipped
            // result goes to AccountDataConsumer(this, 0), and errors go to
            // ErrorConsumer.logDebugError.
            Map<String, Profile> profiles = this.appConfiguration.appMode.enabled
                    ? this.clientConfigRepository.getAppModeProfiles()
                    : this.clientConfigRepository.getProfiles();
            // Known profiles are paired with the external systems linked on the server.
            RxUtils.addTo(this.disposables,
                    co.v_2.J(co.v_2.s(profiles),
                    new ApiRequest(ServiceHolder.getBaseUrl(), "profile/ExternalSystems").getAsync()
                    .t(ExternalProfilesMapper.INSTANCE).w(ExternalProfilesFallback.INSTANCE),
                    SocialAccountsZipper.INSTANCE).D(new AccountDataConsumer(this, 0), ErrorConsumer.logDebugError));
        }

        boolean connected = NetworkUtils.isNetworkConnected();
        Service currentService = this.service;
        boolean loadProfile = false;
        // The profile loads only for a non-null, non-anonymous service that is authorized, and
        // only while NetworkUtils reports a connection. Service is read again before the
        // authorized check.
        if (currentService != null && !currentService.isAnonymous() && connected) {
            Service latestService = this.service;
            loadProfile = latestService != null && latestService.authorized;
        }

        if (loadProfile) {
            eo.a_2 disposables = this.disposables;
            // ResultConsumer(this, 2) is attached to the raw profile before ProfileMapper maps it.
            // The mapped result goes to CallbackDispatcher(this, 3), and errors go to
            // AccountDataConsumer(this, 2).
            co.v_2 profileSingle = AccountRequests.getProfile(this.service).l(new ResultConsumer(this, 2));
            ProfileMapper profileMapper = new ProfileMapper(this, 0);
            RxUtils.addTo(disposables, new po.g_2<>(profileSingle, profileMapper).D(new CallbackDispatcher(this, 3), new AccountDataConsumer(this, 2)));
        }

        this.updateCoverImage();
    }

    /**
     * Does nothing when there is no service or no image URL; otherwise it stores a sized copy of
     * the URL as imageUrl in the state.
     */
    public final void updateCoverImage() {
        Service currentService = this.service;
        if (currentService != null) {
            String imageUrl = currentService.imageUrl;
            if (imageUrl != null) {
                // Image size scaled from a base of 160.
                String size = String.valueOf((int) (160 * pp.h_2.k));
                // The separator is "&" when ds.t_2.n1(imageUrl, "?", false) is true and "?"
                // otherwise. If that call returns false and size is "320", the URL ends in
                // "?width=320&height=320".
                String sizedUrl = StringBuilderFactory.newBuilder(imageUrl)
                        .append(ds.t_2.n1(imageUrl, "?", false) ? "&" : "?")
                        .append("width=" + size + "&height=" + size).toString();
                AccountDetailsUiState newState = AccountDetailsUiState.copy((AccountDetailsUiState) this.state.getValue(), false, null, false, false, false, false, false, false, false, false, false, null, null, sizedUrl, null, null, null, null, 507903);
                this.mutableState.setValue(newState);
            }
        }
    }

    /**
     * Sends the notification settings for the current service. The request takes email before
     * push, the reverse of this method's parameter order. NotificationSettingsAction receives push
     * and email on success, and AccountDataConsumer(this, 1) receives errors.
     */
    public final void loadIssues(boolean push, boolean email) {
        RxUtils.addTo(this.disposables, AccountRequests.updateNotificationSettings(this.service, email, push).u(new NotificationSettingsAction(this, push, email), new AccountDataConsumer(this, 1)));
    }

    @Override
    public final void onCleared() {
        // Disposes the subscriptions gathered in disposables when the view model is cleared.
        this.disposables.dispose();
    }
}
