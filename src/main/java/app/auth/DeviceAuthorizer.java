/*
 * Runs device authorization against a service and reports the outcome through callbacks and
 * dialogs. authorize picks a service: the current one, or the one whose url matches serviceUrl. If
 * it finds one, it goes straight to the storage prompt; if not, it registers the device with an
 * RxJava Single that works on a background scheduler and delivers on the main thread. Each request
 * method first calls hideProgress and stores its observer in subscription so that
 * disposeSubscription can cancel it. The busy flag blocks a second authorize until notifyResult or
 * handleError clears it, and closed turns error dialogs into silent disposal.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.auth.AuthorizationException;
import com.evsanor.pressreader.android.core.net.exception.DeviceLimitException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.pacificmagazines.newidea.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Objects;

import app.api.ApiRequest;
import app.api.ErrorCodes;
import app.api.ServiceInfoCall;
import app.auth2.BooleanFlag;
import app.auth2.DeviceAuthCancelListener;
import app.auth2.DeviceRegistrationCallable;
import app.auth2.DialogClickListener;
import app.auth2.DismissListener;
import app.auth2.ErrorConsumer;
import app.auth2.ErrorDialogBase;
import app.auth2.NetworkUtils;
import app.auth2.ReachabilityErrorDialog;
import app.auth2.ActionClickListener;
import app.auth2.ServiceManager;
import files.StorageUtils;
import app.callbacks.CallbackRouter;
import app.component2.AppContainer;
import app.presenters.CallbackConsumer;
import app.presenters.DismissCallback;
import app.dispatch.CallbackDispatcher;
import app.settings.AccountManager;
import app.settings.UserSettings;
import app.analytics.firebase.FirebaseLogger;
import app.account3.MultiCallback;
import navigation.ActivityTracker;
import app.actions.RetryAction;
import account.details.NoOpClickListener;
import app.dialogs.ActionRetryCallback;
import app.network.ReachabilityCallback;
import logging.Log2;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleDoOnError;
import app.schedulers.MainScheduler;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;
import util.Density;

public class DeviceAuthorizer extends ErrorDialogBase implements authorization.AuthorizationDialog {
    /**
     * User preferences, read by confirmStorage to skip the prompt when internal storage is already
     * chosen.
     */
    public UserSettings settings;
    public AuthorizationManager deviceRegistry;
    public ActivityTracker authClient;
    public AccountManager catalog;
    public ConsumerSingleObserver subscription;
    /**
     * When true and there is no connection, authorize asks the dismiss listener to show its dialog
     * instead of opening a reachability dialog.
     */
    public boolean silent;
    /**
     * Set false at construction; when true, confirmStorage skips the prompt and both error
     * handlers dispose the subscription instead of showing a dialog.
     */
    public boolean closed;
    public ServiceManager serviceManager;
    /**
     * Set true by authorize before any async work or dialog starts, so repeated calls return
     * early; notifyResult and handleError reset it.
     */
    public boolean busy = false;
    /** Told when the dialog's host is finished (its cancel); null when nobody listens. */
    public HostListener dialogListener;

    /** Hears the end of the dialog's host. */
    public interface HostListener {
        void onHostFinish();
    }

    /**
     * Set by authorize when it finds a service, and passed to notifyResult by confirmStorage; it
     * stays null until then.
     */
    public Service currentService = null;
    /**
     * When non-empty, authorize looks the service up by this url, and authorizeDevice fetches
     * service info from it before registering.
     */
    public String serviceUrl;
    /**
     * Optional; while null, hideProgress and dismissProgress do nothing.
     */
    public DeviceAuthorizer.ProgressController progressController;
    public DeviceAuthorizer.ResultCallback resultCallback;
    public RetryAction retryAction = new RetryAction(this, 5);

    /** An authorizer that shows its errors (not silent). */
    public DeviceAuthorizer(Context context) {
        this(context, false);
    }

    /**
     * All collaborators come from the AppContainer singleton. requireNonNull fails fast with a
     * NullPointerException if the container is missing, before this object registers with
     * Density.listeners.
     */
    public DeviceAuthorizer(Context context, boolean silent) {
        super(context);
        this.silent = silent;
        this.closed = false;
        Objects.requireNonNull(AppContainer.getInstance());
        Density.listeners.register(this);
        AppContainer container = AppContainer.getInstance();
        this.settings = container.userSettings;
        this.serviceManager = container.serviceManager;
        this.catalog = container.accountManager;
        this.authClient = container.navigationController;
        this.deviceRegistry = container.getAuthorizationManager();
    }

    /** Called when registering the device failed (e.g. no connection). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onRegistrationFailed;
    /** Called when the device was registered with a new service. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onRegistrationSuccess;
    /** Called when authorization finished, whatever the outcome. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onRegistrationComplete;
    /** The text shown while the device is being registered. */
    public String promptMessage;

    /**
     * The success hook fires only for a positive result, and the complete hook fires after it in
     * every case.
     */
    private void fireRegistrationResult(boolean registered) {
        if (registered && onRegistrationSuccess != null) {
            onRegistrationSuccess.invoke();
        }
        if (onRegistrationComplete != null) {
            onRegistrationComplete.invoke();
        }
    }

    /**
     * While busy, the call returns at once. With no serviceUrl the current service is used. With a
     * serviceUrl, a service whose url is equal is chosen and goes to confirmStorage(false); with
     * no match, the device is registered if online, and otherwise a reachability dialog is shown,
     * or handed off when silent.
     */
    public final void authorize() {
        if (this.busy) {
            return;
        }
        Service service;
        if (TextUtils.isEmpty(this.serviceUrl)) {
            service = this.serviceManager.getCurrentService();
        } else {
            // Look the service up by its URL
            String url = this.serviceUrl;
            service = null;
            if (!TextUtils.isEmpty(url)) {
                // Linear search of all known services; the first equal url wins, and
                // Objects.equals treats a null candidate url as a non-match.
                for (Service candidate : this.serviceManager.serviceMap.values()) {
                    if (Objects.equals(url, candidate.url)) {
                        service = candidate;
                        break;
                    }
                }
            }
        }

        if (service == null) {
            // No service is known, so the outcome depends on the connection.
            if (!NetworkUtils.isNetworkConnected()) {
                if (this.silent) {
                    ErrorDialogBase.Callback listener = this.dismissListener;
                    if (listener != null) {
                        ((CallbackDispatcher) listener).ensureDialogShown();
                    }
                } else {
                    // Busy is set even though only a dialog opens, so retries from the dialog are
                    // not started twice by other callers.
                    this.busy = true;
                    ReachabilityErrorDialog dg = new ReachabilityErrorDialog(this.context);
                    dg.retryCallback = new ReachabilityCallback(this, 4);
                    dg.cancelCallback = new CallbackRouter(this, 5);
                    dg.error = this.error;
                    dg.showError();
                }
            } else {
                this.busy = true;
                this.authorizeDevice();
            }
        } else {
            // A known service needs no network call; the storage prompt follows with registered =
            // false.
            this.busy = true;
            this.currentService = service;
            this.confirmStorage(false);
        }
    }

    /**
     * Starts device authorization, looking the service up by its URL first when one is set
     */
    public final void authorizeDevice() {
        // Two paths: without serviceUrl the registration callable runs directly; with one, service
        // info is fetched first and mapped into the registration result.
        this.hideProgress();
        if (TextUtils.isEmpty(this.serviceUrl)) {
            final DeviceRegistrationCallable task = new DeviceRegistrationCallable(this, 1);
            // The callable runs on the background scheduler, and its result or error is delivered
            // on the main thread.
            final Single registerDeviceSingle = new SingleFromCallable<>(task)
                    .subscribeOn(yo.a_2.c).observeOn(MainScheduler.get());

            final SuccessCallback onSuccess = new SuccessCallback(this, 1);
            final ErrorCallback onError = new ErrorCallback(this, 1);
            final ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(onSuccess, onError);

            registerDeviceSingle.subscribe(disposable);

            // Replaces the reference to any earlier observer, so disposeSubscription acts only on
            // the latest request.
            this.subscription = disposable;
        } else {
            String serviceUrl = this.serviceUrl;

            final ServiceInfoCall serviceInfoTask = new ServiceInfoCall(serviceUrl);
            final Single fetchServiceInfoSingle =
                    new SingleFromCallable<>(serviceInfoTask).subscribeOn(yo.a_2.c);

            final app.auth.CallbackDispatcher onServiceInfo = new app.auth.CallbackDispatcher(this, 0);
            // The map step runs on the background thread that fetched the info, and only its
            // output is moved to the main thread.
            final Single registerDeviceSingle =
                    new SingleMap<>(fetchServiceInfoSingle, onServiceInfo)
                            .observeOn(MainScheduler.get());

            final CallbackConsumer onSuccess1 = new CallbackConsumer(this, 6);
            final CallbackDispatcher onError = new CallbackDispatcher(this, 11);

            final ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(onSuccess1, onError);

            registerDeviceSingle.subscribe(disposable);

            this.subscription = disposable;
        }
    }

    /**
     * Runs the registration task with the given details
     */
    public void activate(String inPrivateKey, String inPublicKey, String authHref) {
        // The success and error callbacks receive the same three key values as the task, so each
        // can act on them without shared state.
        this.hideProgress();

        final RegistrationTask registrationTask = new RegistrationTask(
                this, inPrivateKey, inPublicKey, authHref);
        final Single registerDeviceSingle =
                new SingleFromCallable<>(registrationTask).
                            subscribeOn(yo.a_2.c).observeOn(MainScheduler.get());

        final DialogCallback onSuccess =
                new DialogCallback(this, inPrivateKey, inPublicKey, authHref, 0);
        final ViewCallback onError = new ViewCallback(this, inPrivateKey, inPublicKey, authHref, 0);
        final ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(onSuccess, onError);

        registerDeviceSingle.subscribe(disposable);

        this.subscription = disposable;
    }

    /**
     * Called before a request starts
     */
    public final void hideProgress() {
        // Hides the progress indicator at the start of a request; dismissProgress is the
        // counterpart used when one ends.
        if (this.progressController != null) {
            this.progressController.hide();
        }
    }

    /**
     * Called when a request finishes or fails
     */
    public final void dismissProgress() {
        if (this.progressController != null) {
            this.progressController.dismiss();
        }
    }

    /**
     * Authorizes the device for the service with the given name
     */
    public final void authorizeService(
            String inPrivateKey,
            String inPublicKey,
            String authHref,
            String serviceName
    ) {
        // The service is looked up by name before the task is built, and both the task and the
        // error callback receive that name.
        this.hideProgress();

        final Service currentService = this.serviceManager.findByName(serviceName);
        final AuthorizeServiceTask authorizeServiceTask = new AuthorizeServiceTask(
                this, currentService, serviceName, inPrivateKey, inPublicKey, authHref);
        final SingleFromCallable authorizeServiceSingle = new SingleFromCallable<>(authorizeServiceTask);

        final MultiCallback serviceCallback = new MultiCallback(this, serviceName, 3);
        // doOnError lets MultiCallback see any failure of the task first; the error then still
        // continues to the observer.
        final Single zippedResult =
                new SingleDoOnError<>(authorizeServiceSingle, serviceCallback)
                         .subscribeOn(yo.a_2.c)
                         .observeOn(MainScheduler.get());

        final ErrorCallback onError = new ErrorCallback(this, 0);
        final app.auth.ResultCallback onSuccess = new app.auth.ResultCallback(this,
                inPrivateKey, inPublicKey, authHref, serviceName, 0);
        final ConsumerSingleObserver disposableWrapper = new ConsumerSingleObserver<>(onError, onSuccess);

        zippedResult.subscribe(disposableWrapper);

        this.subscription = disposableWrapper;
    }

    /**
     * Checks the authorization of the device in the current service
     */
    public final void checkAuthorization(String inPrivateKey, String authHref) {
        // Unlike check, this subscribes at once and keeps the observer in subscription.
        this.hideProgress();

        final Single<Service> checkAuthorization =
                this.fetchService(inPrivateKey,authHref);

        final ErrorConsumer onError = ErrorConsumer.CONSUMER_2;
        final ConsumerSingleObserver disposable = new ConsumerSingleObserver<>(onError, FirebaseLogger.INSTANCE);

        checkAuthorization.subscribe(disposable);

        this.subscription = disposable;
    }

    /**
     * Checks an entered code for the named service: the code is sent as the device key. A service
     * it signs in is reported as a registered device's is (storage confirmed, then the result).
     */
    public final Single<Service> check(String code, String serviceName) {
        // Nothing runs until the caller subscribes; the caller owns that subscription, and the
        // subscription field is left untouched.
        return fetchService(code, serviceName).doOnSuccess(new SuccessCallback(this, 1));
    }

    public final Single<Service> fetchService(String inPrivateKey, String authHref) {
        // The current service is read when this is called, not when the Single runs. The callable
        // and the first doOnError run on the background thread. The flatMap and the second
        // doOnError run on the main thread, and that second doOnError sees failures from the task
        // as well as from the flatMap.
        final Service currentService = this.serviceManager.getCurrentService();

        return Single.fromCallable(new RegistrationTask(this, currentService, inPrivateKey, authHref))
                           .doOnError(new com.braze.ui.inappmessage.f_2(this, currentService, 1))
                           .subscribeOn(yo.a_2.c).observeOn(MainScheduler.get())
                           .flatMap(new SuccessCallback(this, 0))
                           .doOnError(new CallbackAdapter(this, inPrivateKey, authHref, 0));
    }

    /**
     * Method to dispose the subscription
     */
    public void disposeSubscription() {
        // Nulling after dispose makes a second call a no-op.
        if (this.subscription != null) {
            DisposableHelper.dispose(this.subscription);
            this.subscription = null;
        }
    }

    /**
     * Authorizes with the given details when no service is known yet
     */
    public final void authorizeIfNoServices(String userName, String password) {
        // Only acts when no services exist. Any failure from the authorization is logged and
        // swallowed, so the caller cannot tell whether it worked.
        if (((ArrayList) this.serviceManager.getServices()).isEmpty()) {
            try {
                this.deviceRegistry.authorize(userName, password);
            } catch (Exception e) {
                Log2.log(e);
            }
        }
    }

    /**
     * Sends an "unregister" request for the current service
     */
    public final void sendUnregister(String inPrivateKey, String inPublicKey, String authHref)
            throws Exception {
        // Logs the current service and the service count under the tag before the request is
        // built.
        Log2.Logger logger = Log2.logger;
        logger.tag("AuthorizationChecker");
        logger.debug(this.serviceManager.getCurrentService() != null ?
                this.serviceManager.getCurrentService().describe() :
                "Service is null.");
        String countMessage = "mServiceManager.getServicesCount() == " +
                this.serviceManager.getServicesCount();
        logger.tag("AuthorizationChecker");
        logger.debug(countMessage);

        // A current service is required, since service.name is read for the body in every case.
        Service service = this.serviceManager.getCurrentService();
        ApiRequest request = new ApiRequest("unregister", false);
        request.cacheable = false;
        // Falls back to the user name stored in the service
        if (authHref == null) {
            String userName = service.userName;
            if (userName != null && !userName.isEmpty()) {
                authHref = service.userName;
            } else {
                authHref = service.accountName;
            }
        }
        // Each value is HTML-escaped so markup characters cannot alter the XML, e.g. "a&b" becomes
        // "a&amp;b". A null value is formatted as the text "null".
        request.body = String.format("<service-name>%s</service-name><authentication><user-name>%s</user-name><activation-number>%s</activation-number><client-number>%s</client-number></authentication>",
                escapeXml(service.name), escapeXml(authHref), escapeXml(inPrivateKey),
                escapeXml(inPublicKey));
        request.execute(service, null);
    }

    private static String escapeXml(String value) {
        // TextUtils.htmlEncode also turns quotes and angle brackets into entities, so values with
        // markup characters end up as text inside the body.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    /**
     * Method to notify the callback of the given result to the respected component who initiated it
     *
     * @param result  - The result
     * @param service - The service the result belongs to
     */
    public final void notifyResult(boolean result, Service service) {
        // Busy is cleared before the callbacks run, so a resultCallback that calls authorize again
        // is not ignored.
        this.busy = false;
        if (this.resultCallback != null) {
            this.resultCallback.onResult(result, service);
        }
        fireRegistrationResult(result);
    }

    /**
     * Confirm to the user about the use of internal storage for downloading
     */
    public final void confirmStorage(final boolean registered) {
        // The prompt appears only if the authorizer is open, storage is not limited to internal,
        // and the user has not already chosen internal storage; otherwise the result is reported
        // at once.
        this.dismissProgress();
        if (!this.closed && !StorageUtils.internalOnly &&
                !this.settings.isInternalStorage()) {
            // Free bytes are divided by 1048576 using integer division, giving whole megabytes;
            // for example, 1610612736 bytes gives "1536".
            final String free = Long.toString(StorageUtils.getSpace(
                    false, StorageUtils.getInternalDir(this.context)) / 1048576L);
            final String message = this.context.getString(
                    R.string.dlg_confirm_use_internal_memory, free);
            // One flag is shared by both buttons' listeners, together with the registered value
            // they pass on.
            final BooleanFlag result = new BooleanFlag<>(Boolean.FALSE);
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(
                    this.context, R.style.Theme_Pressreader_Info_Dialog_Alert);
            builder.a.m = false;
            builder.a.f = message;
            builder.g(R.string.btn_yes, new OnboardingFragment(this, result, registered));
            builder.d(R.string.btn_no, new DeclineListener(this, result, registered));
            builder.l();
        } else {
            this.notifyResult(registered, this.currentService);
        }
    }

    /**
     * Error handler for any error thrown during device registration/authorization
     *
     * @param e - Error thrown
     */
    public static void handleError(DeviceAuthorizer context, Throwable e) {
        // Static, so callbacks can pass the authorizer in. It clears busy, dismisses progress and
        // fires onRegistrationFailed before any message is built, so these happen even when no
        // dialog is shown.
        context.busy = false;
        context.dismissProgress();
        if (context.onRegistrationFailed != null) {
            context.onRegistrationFailed.invoke();
        }

        Log2.Logger logger = Log2.logger;
        logger.tag("DeviceAuthorization");
        logger.error(e);

        final String constructedError;
        // IOException gives the connection text. ResponseException gives "code: message", for
        // example code 403 with an empty message becomes "403: " plus the device authorization
        // text. Other exceptions get that text alone. A Throwable that is not an Exception gives
        // an empty string and no dialog.
        if (e instanceof IOException) {
            constructedError = context.context.getString(R.string.error_connection);
        } else if (e instanceof ResponseException) {
            String message = e.getMessage();
            if (TextUtils.isEmpty(message)) {
                message = context.context.getString(R.string.error_device_authorization);
            }
            int code = ((ResponseException) e).code;
            constructedError = code + ": " + message;
        } else if (e instanceof Exception) {
            constructedError = context.context.getString(R.string.error_device_authorization);
        } else {
            constructedError = "";
        }
        // Once closed, no dialog is shown; the pending request is disposed instead.
        if (context.closed) {
            new AuthorizationException(constructedError, e);
            context.disposeSubscription();
        } else if (e instanceof IOException) {
            // Connection errors get a feedback button; other exceptions get a sign-in button, and
            // the sign-in hint is put above the message.
            context.showErrorDialog(false, constructedError);
        } else if (e instanceof Exception) {
            context.showErrorDialog(true, constructedError);
        }
    }

    /**
     * Error dialog for any error thrown during device registration/authorization
     *
     * @param signIn           - True if a sign-in button is offered
     * @param constructedError - The error to show in the dialog
     */
    public final void showErrorDialog(boolean signIn, String constructedError) {
        // The flag is shared by every button and the builder's listener so that they can
        // coordinate on one outcome.
        final BooleanFlag result = new BooleanFlag<>(Boolean.FALSE);

        try {
            final androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
            builder.j(R.string.error_device_authorization);
            builder.a.n = new AuthDialogListener(this, result);

            builder.h(context.getString(R.string.btn_retry),
                    new DialogClickListener(this, result, 2));
            builder.e(context.getString(R.string.btn_cancel),
                    new DeviceAuthCancelListener(this, result, 1));

            String message;
            // Example: signIn true with "403: Denied" shows the sign-in hint, a newline, then
            // "403: Denied".
            if (signIn) {
                builder.f(R.string.sing_in, new BaseFragment(this, result, 0));
                message = context.getString(R.string.error_device_authorization_signin) +
                        "\n" + constructedError;
            } else {
                builder.f(R.string.pref_feedback, new FavoriteClickListener(this, result, 0));
                message = constructedError;
            }
            builder.a.f = message;
            builder.l();
        } catch (Exception e) {
            Log2.log(e);
        }
    }

    /**
     * Error handler for any error caught during authorization
     *
     * @param error - Error object that gets returned
     * @param retry - Action to retry the request
     */
    public final void handleAuthError(final Throwable error, final fo.a_2 retry) {
        // Unlike handleError, this does not change busy; it logs the error, dismisses progress,
        // then picks a message and a dialog by error type.
        Log2.Logger logger = Log2.logger;
        logger.tag("Authorization");
        logger.error(error);

        dismissProgress();

        String message;
        if (error instanceof IOException) {
            message = context.getString(R.string.error_connection);
        } else if (error instanceof ResponseException) {
            ResponseException responseException = (ResponseException) error;
            int errorCode = responseException.code;
            // Codes 200 and 201 have their own texts. For any other code the server's message is
            // used, unless it is empty, the code is 0, or the code is listed in
            // ErrorCodes.ERROR_CODES, in which case the generic user authorization text is shown.
            switch (errorCode) {
                case 200:
                    message = context.getString(R.string.error_response_200);
                    break;
                case 201:
                    message = context.getString(R.string.error_response_201);
                    break;
                default:
                    message = responseException.getMessage();
                    HashSet<Integer> codes = ErrorCodes.ERROR_CODES;
                    if (TextUtils.isEmpty(message) || errorCode == 0
                            || codes.contains(Integer.valueOf(errorCode))) {
                        message = context.getString(R.string.error_user_authorization);
                    }
                    break;
            }

        } else {
            message = context.getString(R.string.error_user_authorization);
        }

        // Closed: the message is built but no dialog is shown, and the pending request is
        // disposed.
        if (this.closed) {
            new AuthorizationException(message, error);
            disposeSubscription();
        } else if (error instanceof IOException) {
            // The retry button wraps the caller's retry action, so this dialog alone can restart
            // the failed request.
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
            builder.a.f = message;
            builder.a.m = false;
            builder.h(context.getString(R.string.btn_retry), new ActionRetryCallback(retry, 4));
            builder.e(context.getString(R.string.btn_cancel), new CancelCallback(this, 0));
            builder.l();
        } else if (error instanceof ResponseException) {
            ResponseException responseException = (ResponseException) error;
            int errorCode = responseException.code;
            switch (errorCode) {
                case 200:
                    showError(message);
                    break;
                case 201:
                    // A 201 only shows a dialog when it is a DeviceLimitException; its extras
                    // bundle goes to the manage devices button.
                    if (error instanceof DeviceLimitException) {
                        DeviceLimitException deviceLimitException = (DeviceLimitException) error;
                        final Bundle clientBundle = deviceLimitException.extras;

                        androidx.appcompat.app.b_2.a_2 builder = createAlertBuilder(message,
                                R.string.error_access_not_available);

                        builder.g(R.string.manage_devices,
                                new ActionClickListener(this, clientBundle, 2));

                        builder.d(R.string.btn_cancel,
                                new CancelCallback(this, 3));

                        final app.presenters.DismissCallback dismissCallback = new app.presenters.DismissCallback(this, 2);
                        builder.a.n = dismissCallback;
                        builder.l();
                    }
                    break;
                default:
                    // Any other response code gets a retry and cancel dialog with the message
                    // chosen above.
                    androidx.appcompat.app.b_2.a_2 builder2 = new androidx.appcompat.app.b_2.a_2(context);
                    builder2.a.f = message;
                    builder2.a.m = false;
                    builder2.h(context.getString(R.string.btn_retry), NoOpClickListener.INSTANCE);
                    builder2.e(context.getString(R.string.btn_cancel),
                            new CancelCallback(this, 3));
                    builder2.l();
                    break;
            }
        } else {
            // Errors that are neither IOException nor ResponseException always show the generic
            // user authorization text.
            Log2.log(error);

            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
            String errorMsg = context.getString(R.string.error_user_authorization);
            builder.a.f = errorMsg;
            builder.a.m = false;
            builder.h(context.getString(R.string.btn_retry), DismissListener.DISMISS_1);
            builder.e(context.getString(R.string.btn_cancel),
                    new CancelCallback(this, 2));
            builder.l();
        }
    }

    /**
     * Method to create the alert dialog and show it
     *
     * @param message  - The message to be populated in the dialog
     */
    /** A service that couldn't be reached for this account: the service and the user are named in the error shown. */
    /** The user name of the device account being authorized; a service error names it. */
    public String session = AppContainer.getInstance().accountManager.userName;

    /** The service failed to authorize for the account (app.account3.MultiCallback kind 3): the error names both. */
    public final void refresh(String session, String serviceName) {
        // The parameters arrive as (session, serviceName), but onServiceError takes (serviceName,
        // userName), so they are passed swapped.
        onServiceError(serviceName, session);
    }

    public final void onServiceError(String serviceName, String userName) {
        // The string resource is formatted with the service name as its first argument and the
        // user name as its second.
        showError(this.context.getString(R.string.error_service_unavailable, serviceName, userName));
    }

    public final void showError(String message) {
        androidx.appcompat.app.b_2.a_2 builder = createAlertBuilder(message, R.string.error_dialog_title);
        builder.l();
    }

    /**
     * Creates an alert builder with the given message and an OK button
     *
     * @param message  - Message to be shown in the dialog
     * @param titleRes - Title of the dialog in string resource
     * @return The alert builder created
     */
    public final androidx.appcompat.app.b_2.a_2 createAlertBuilder(String message, int titleRes) {
        // The builder is returned without being shown, so callers such as the 201 branch of
        // handleAuthError can add more buttons first.
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(context);
        builder.j(titleRes);
        builder.a.f = message;
        builder.h(context.getString(R.string.btn_ok), OkListener.INSTANCE);

        return builder;
    }

    /**
     * Interface which lets you hide the progress dialog
     */
    public interface ProgressController {
        void hide();

        void dismiss();

    }

    /**
     * Interface which send back the result after device registration/authorisation
     */
    public interface ResultCallback {
        /**
         * The service is currentService, which is null if authorize never found one.
         */
        void onResult(boolean result, Service service);
    }

    public interface DeviceAuthListener {
    }
}
