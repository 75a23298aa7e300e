/*
 * Builds and sends the account-registration request and reports its outcome through the
 * presenter's state. A DataEvent turns the form fields and the device's account details into an
 * XML body, runs the request on the io scheduler, and maps the response to a Completable. The
 * subscription field holds the call in flight: each new DataEvent disposes the previous one before
 * subscribing, and onDestroy disposes whatever is left. Errors reach CallbackConsumer kind 0,
 * which sets RegistrationState.Failed. A RetryEvent does no network work and only posts a
 * RegistrationResultEvent for the service manager's current service.
 */
package app.presenters;

import android.text.TextUtils;
import android.util.SparseArray;

import com.evsanor.pressreader.android.core.Service;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.bundles.DispatchRunnable;

import analytics.AnalyticsService;

import app.api.ApiRequest;
import app.api.ResponseMapper;

import app.component2.AppContainer;

import services.ServiceHolder;

import io.reactivex.internal.disposables.DisposableHelper;

import bus.EventBus;

import events.RegistrationResultEvent;

import forms.FormField;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

import presenter.BaseEvent;
import presenter.BasePresenter;
import mvi.UiState;

import io.reactivex.Completable;
import io.reactivex.Single;

import requests.ApiCall;

import io.reactivex.schedulers.Schedulers;

import app.auth2.ServiceManager;

import app.settings.AccountManager;
import app.settings.AppConfig;
import app.settings.UserSettings;

import signup.RegistrationMapper;

public final class AccountRegistrationPresenter extends BasePresenter {
    public final AnalyticsService analyticsService;
    public final AppConfig appConfiguration;
    public boolean failed;
    public final AccountManager generalInfo;
    public boolean loading;
    public boolean registered;
    /**
     * Latest registration call, or null before the first DataEvent; only one call is kept at a
     * time.
     */
    public CallbackCompletableObserver subscription;
    public final UserSettings userSettings;
    public final ServiceManager serviceManager;

    /**
     * Each null check throws before any field is assigned, so a presenter is never built with a
     * null dependency.
     */
    public AccountRegistrationPresenter(AnalyticsService analyticsService, AppConfig appConfiguration, AccountManager generalInfo, UserSettings userSettings, ServiceManager serviceManager) {
        Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        Intrinsics.checkNotNullParameter(appConfiguration, "appConfiguration");
        Intrinsics.checkNotNullParameter(generalInfo, "generalInfo");
        Intrinsics.checkNotNullParameter(userSettings, "userSettings");
        Intrinsics.checkNotNullParameter(serviceManager, "serviceManager");
        this.analyticsService = analyticsService;
        this.appConfiguration = appConfiguration;
        this.generalInfo = generalInfo;
        this.userSettings = userSettings;
        this.serviceManager = serviceManager;
    }

    @Override
    public final UiState getInitialState() {
        // A new presenter starts in Idle until a DataEvent's call completes or fails.
        return RegistrationState.Idle.INSTANCE;
    }

    @Override
    public final void onDestroy() {
        // Null when no DataEvent ever arrived, hence the check before disposing.
        CallbackCompletableObserver callbackDisposable = this.subscription;
        if (callbackDisposable != null) {
            DisposableHelper.dispose(callbackDisposable);
        }
    }

    @Override
    public final void onEvent(BaseEvent baseEvent) {
        // The cast comes before the null check, so an event of another BaseEvent type fails with a
        // ClassCastException rather than reaching either branch.
        Event event = (Event) baseEvent;
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof Event.DataEvent) {
            SparseArray<FormField> fields = ((Event.DataEvent) event).fields;
            Completable resultObservable;
            // The flag picks the endpoint and the response mapper: "sign-up" with
            // RegistrationMapper, or "register-account" with ResponseMapper.STATUS_PARSER; both
            // branches build the same body.
            if (this.appConfiguration.appMode.usesSignUp) {
                AccountManager accountInfo = AppContainer.getInstance().accountManager;
                // May be null; the activation-number element is then written empty, as in
                // <activation-number></activation-number>.
                Service current = ServiceHolder.getCurrent();
                ApiRequest request = new ApiRequest("sign-up", true);
                // Registration responses must not come from the cache, so each submit reaches the
                // server.
                request.useCache = false;
                StringBuilder builder = new StringBuilder();
                builder.append(String.format("<%1$s>%2$s</%1$s>", "device-username", TextUtils.htmlEncode(accountInfo.deviceUsername)));
                builder.append(String.format("<%1$s>%2$s</%1$s>", "carrier-id", TextUtils.htmlEncode(accountInfo.carrierId)));
                // Locale.US keeps the number's digits in one fixed form whatever the device locale
                // is; client number 42 becomes <client-number>42</client-number>.
                builder.append(String.format(Locale.US, "<%1$s>%2$s</%1$s>", "client-number", Integer.valueOf(accountInfo.getClientNumber())));
                builder.append(String.format("<%1$s>%2$s</%1$s>", "activation-number", current != null ? current.activationNumber : ""));
                // The advertising and vendor ids are concatenated as they are, without the HTML
                // encoding used for the other values.
                builder.append("<advertising-id>" + accountInfo.advertisingId + "</advertising-id>");
                builder.append("<vendor-id>" + accountInfo.vendorId + "</vendor-id>");
                // SparseArray.valueAt walks entries in ascending key order, so fields appear in
                // the body in key order; fields with null or empty values are left out, and the
                // tag itself is not encoded.
                for (int i = 0; i < fields.size(); i++) {
                    FormField field = fields.valueAt(i);
                    String fieldValue = field.value;
                    if (!TextUtils.isEmpty(fieldValue)) {
                        builder.append(String.format("<%1$s>%2$s</%1$s>", field.tag, TextUtils.htmlEncode(fieldValue)));
                    }
                }
                // Example: a field tagged email with value a&b becomes <email>a&amp;b</email>,
                // inside <authentication>…</authentication>.
                request.body = String.format("<%1$s>%2$s</%1$s>", "authentication", builder.toString());
                ApiCall apiCall = new ApiCall(request, current, 1);
                // The call runs only when subscribed, and then on the io scheduler, so building
                // the request here performs no network work.
                Single resultSingle = new SingleFromCallable<>(apiCall).subscribeOn(Schedulers.io());
                RegistrationMapper mapper = RegistrationMapper.INSTANCE;
                // The mapper turns the call's result into a Completable; a failure of the call or
                // of the mapping ends in the observer's error consumer.
                resultObservable = new SingleFlatMapCompletable<>(resultSingle, mapper);
            } else {
                AccountManager accountInfo = AppContainer.getInstance().accountManager;
                Service current = ServiceHolder.getCurrent();
                ApiRequest request = new ApiRequest("register-account", true);
                request.useCache = false;
                StringBuilder builder = new StringBuilder();
                builder.append(String.format("<%1$s>%2$s</%1$s>", "device-username", TextUtils.htmlEncode(accountInfo.deviceUsername)));
                builder.append(String.format("<%1$s>%2$s</%1$s>", "carrier-id", TextUtils.htmlEncode(accountInfo.carrierId)));
                builder.append(String.format(Locale.US, "<%1$s>%2$s</%1$s>", "client-number", Integer.valueOf(accountInfo.getClientNumber())));
                builder.append(String.format("<%1$s>%2$s</%1$s>", "activation-number", current != null ? current.activationNumber : ""));
                builder.append("<advertising-id>" + accountInfo.advertisingId + "</advertising-id>");
                builder.append("<vendor-id>" + accountInfo.vendorId + "</vendor-id>");
                for (int i = 0; i < fields.size(); i++) {
                    FormField field = fields.valueAt(i);
                    String fieldValue = field.value;
                    if (!TextUtils.isEmpty(fieldValue)) {
                        builder.append(String.format("<%1$s>%2$s</%1$s>", field.tag, TextUtils.htmlEncode(fieldValue)));
                    }
                }
                request.body = String.format("<%1$s>%2$s</%1$s>", "authentication", builder.toString());
                ApiCall apiCall = new ApiCall(request, current, 1);
                Single resultSingle = new SingleFromCallable<>(apiCall).subscribeOn(Schedulers.io());
                ResponseMapper mapper = ResponseMapper.STATUS_PARSER;
                resultObservable = new SingleFlatMapCompletable<>(resultSingle, mapper);
            }
            // Run by the observer when the Completable completes.
            DispatchRunnable onFinally = new DispatchRunnable(this, 1);
            CallbackConsumer onError = new CallbackConsumer(this, 0);
            // The previous call is disposed first so that only the newest submit can still report
            // success or failure.
            CallbackCompletableObserver previous = this.subscription;
            if (previous != null) {
                DisposableHelper.dispose(previous);
            }
            CallbackCompletableObserver callbackDisposable = new CallbackCompletableObserver(onError, onFinally);
            // Subscribing starts the request; the observer is stored afterwards so onDestroy and
            // the next DataEvent can dispose it.
            resultObservable.subscribe(callbackDisposable);
            this.subscription = callbackDisposable;
        } else if (Intrinsics.areEqual(event, Event.RetryEvent.INSTANCE)) {
            // RetryEvent is compared by identity with its singleton; any other event is ignored.
            EventBus.instance.post(new RegistrationResultEvent(this.serviceManager.getService()));
        }
    }
}
