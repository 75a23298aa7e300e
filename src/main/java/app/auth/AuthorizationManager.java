/*
 * Registers this device with a content service and signs users in and out, turning each server
 * reply into a stored Service record. The three registration entry points (registerDevice,
 * registerByKey and the four-argument authorize) each build an XML request body while holding the
 * shared lock, then hand the request to finishRegistration. finishRegistration parses the reply,
 * writes the service row to the database, caches it in the service registry, may upload
 * account-setting migrations, waits for the profile and posts a login event. deauthorize
 * unregisters a service and always removes it from the registry, saving its token first so a later
 * registration can use it.
 */
package app.auth;

import android.content.ContentValues;
import android.sax.Element;
import android.text.TextUtils;

import app.accountsettings.AccountSettingsMigrationRunner;
import app.api.AccountRequests;
import app.api.ApiRequest;
import app.api.BaseUrlLoader;
import app.api.SubscriptionApi;
import app.auth2.BooleanFlag;
import app.auth2.ServiceManager;
import bus.EventBus;
import app.component2.AppContainer;
import dates.DateFormats;
import events.LoginEvent;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.core.net.exception.InvalidResponseException;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.view.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AuthorizationManager {
    /**
     * Held by each registration entry point so the check for an existing service and the
     * registration that follows cannot interleave with another caller.
     */
    public final Object lock = new Object();
    public final app.settings.UserSettings settings;
    public final app.settings.AccountManager config;
    public final app.auth2.ServiceManager serviceRegistry;
    /**
     * deauthorize stores the outgoing service's token in this runner's accountId;
     * finishRegistration reads it back to decide whether to upload settings migrations.
     */
    public final app.accountsettings.AccountSettingsMigrationRunner userSession;

    public AuthorizationManager(app.settings.UserSettings userSettings, app.settings.AccountManager accountManager, app.auth2.ServiceManager serviceManager, app.accountsettings.AccountSettingsMigrationRunner accountSettingsMigrationRunner) {
        this.settings = userSettings;
        this.config = accountManager;
        this.serviceRegistry = serviceManager;
        this.userSession = accountSettingsMigrationRunner;
    }

    /**
     * Uses no custom server URL (null) and the configured service name, so an already authorized
     * service of that name is returned without a request.
     */
    public final Service getDefaultService() throws Exception {
        return registerDevice(null, this.config.serviceName);
    }

    /** The device's registration with the configured service (made on the first call, then the cached one). */
    public final Service load() throws Exception {
        return getDefaultService();
    }

    /**
     * str is an optional custom server URL passed through to finishRegistration; str2 is the
     * service name. A cached service counts only if it is already authorized.
     */
    public final Service registerDevice(String str, String str2) throws Exception {
        synchronized (this.lock) {
            Service b = this.serviceRegistry.getService(str2);
            if (b != null && b.isAuthorized()) {
                return b;
            }
            // The loop condition tests i, and i is only ever replaced by the value
            // nextClientNumber returns.
            int i = 0;
            // the client number returned on a 206 response drives the retry loop
            while (i < 5) {
                ApiRequest apiRequest = new ApiRequest("register-device", false);
                // The activation device id is removed from preferences as soon as it is read, so
                // on a retry pass it is already gone and only the first request carries the
                // activation-device-id element.
                String string = this.settings.preferences.getString("activationDeviceId", null);
                if (!TextUtils.isEmpty(string)) {
                    this.settings.preferences.edit().remove("activationDeviceId").apply();
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("<service-name>");
                // Encoding the caller's values keeps characters such as < or & from breaking the
                // XML body.
                stringBuilder.append(TextUtils.htmlEncode(str2));
                stringBuilder.append("</service-name>");
                stringBuilder.append("<authentication>");
                stringBuilder.append("<user-name>");
                stringBuilder.append(TextUtils.htmlEncode(this.config.userName));
                stringBuilder.append("</user-name>");
                stringBuilder.append("<user-password>");
                stringBuilder.append(TextUtils.htmlEncode(this.config.userPassword));
                stringBuilder.append("</user-password>");
                stringBuilder.append("<client-number>");
                stringBuilder.append(this.config.getClientNumber());
                stringBuilder.append("</client-number>");
                stringBuilder.append("<device-id>");
                stringBuilder.append(TextUtils.htmlEncode(this.config.deviceId));
                stringBuilder.append("</device-id>");
                if (!TextUtils.isEmpty(string)) {
                    stringBuilder.append("<activation-device-id>");
                    stringBuilder.append(TextUtils.htmlEncode(string));
                    stringBuilder.append("</activation-device-id>");
                }
                stringBuilder.append("<advertising-id>" + this.config.advertisingId);
                StringBuilder stringBuilder2 = stringBuilder.append("</advertising-id>");
                stringBuilder.append("<vendor-id>" + this.config.vendorId);
                stringBuilder2 = stringBuilder.append("</vendor-id>");
                stringBuilder2.append("</authentication>");
                stringBuilder2.append("<client-name>");
                // This fixed client name is also the clientName handed to finishRegistration
                // below, so the stored service carries the same value.
                stringBuilder2.append("My Phone");
                stringBuilder2.append("</client-name>");
                stringBuilder2.append("<resend-issues>");
                stringBuilder2.append(0);
                stringBuilder2.append("</resend-issues>");
                apiRequest.body = stringBuilder.toString();
                try {
                    return finishRegistration(str, "My Phone", apiRequest, Service.Type.DeviceAccount);
                } catch (ResponseException e) {
                    ju.a_2.a(e);
                    // A 206 reply asks the config for another client number and loops to rebuild
                    // the body; any other response error is rethrown as is. For example, if
                    // nextClientNumber returns 2 the loop runs again, and if it returns 5 the loop
                    // ends.
                    if (e.statusCode == 206) {
                        i = this.config.nextClientNumber();
                    } else {
                        throw e;
                    }
                }
            }
            // Reached only after a 206 reply whose following client number was 5 or more.
            throw new InvalidResponseException();
        }
    }

    /**
     * str is the custom server URL, str2 the service name, str3 the ticket key and str4 the client
     * name. The cached service is reused only when it is a registered user, a narrower test than
     * registerDevice's isAuthorized.
     */
    public final Service registerByKey(String str, String str2, String str3, String str4) throws Exception {
        synchronized (this.lock) {
            Service b = this.serviceRegistry.getService(str2);
            if (b != null && b.isRegisteredUser()) {
                return b;
            }
            String str5 = "<service-name>" + str2 + "</service-name>";
            String str6 = str5 + "<authentication><ticket-key>" + TextUtils.htmlEncode(str3) + "</ticket-key><client-number>"
                    + this.config.getClientNumber() + "</client-number><device-username>" + TextUtils.htmlEncode(this.config.userName)
                    + "</device-username></authentication><client-name>" + TextUtils.htmlEncode(str4) + "</client-name>";
            ApiRequest apiRequest = new ApiRequest("register-by-key", false);
            apiRequest.authenticated = false;
            apiRequest.body = str6;
            // The stored service gets type RegisteredUser and str4 as its client name.
            return finishRegistration(str, str4, apiRequest, Service.Type.RegisteredUser);
        }
    }

    /**
     * The user name is trimmed but the password is not, and extraXml is inserted verbatim inside
     * the authentication element, so callers must pass well-formed XML or "". For example, user "
     * ann " and password "p&w" become ann and p&amp;w.
     */
    public final String buildAuthXml(String userName, String password, String clientName, String extraXml) {
        return android.support.v4.media.session.d_2.f("<authentication>", "<user-name>")
                .append(TextUtils.htmlEncode(userName.trim())).append("</user-name>").append("<user-password>")
                .append(TextUtils.htmlEncode(password)).append("</user-password>").append("<client-number>").append(this.config.getClientNumber())
                .append("</client-number>").append("<device-username>").append(TextUtils.htmlEncode(this.config.userName))
                .append("</device-username>").append(extraXml).append("</authentication>").append("<client-name>")
                .append(TextUtils.htmlEncode(clientName)).append("</client-name>").toString();
    }

    /** Signs out of service (deauthorize); keepOthers is handed on as deauthorize's flag. */
    public final void signOut(Service service, boolean keepOthers) {
        deauthorize(service, keepOthers);
    }

    /**
     * Signs out of every remaining service; the device then registers again, as at Main's start (a sign-in
     * replaced its registration of the same name), so its service is the current one.
     */
    public final void clearAll() throws Exception {
        // Iterates a copy because each deauthorize call removes its service from the registry
        // being looped over.
        for (Service service : new java.util.ArrayList<>(this.serviceRegistry.getServices())) {
            deauthorize(service, false);
        }
        getDefaultService();
    }

    /**
     * A null service is ignored. Token retrieval and the unregister call may each fail without
     * stopping sign-out, because the finally block removes the service from the registry in every
     * case; z is passed on as removeService's flag.
     */
    public final void deauthorize(Service service, boolean z) {
        if (service != null) {
            try {
                if (service.isAuthorized()) {
                    // Only an authorized service has its token kept; it replaces any accountId
                    // saved earlier.
                    this.userSession.accountId = AuthService.getToken(service);
                }
            } catch (AuthService.TokenRetrievalException e) {
                ju.a_2.a(e);
            }
            try {
                new ApiRequest("unregister", false).execute(service, null);
            } catch (Exception e2) {
                ju.a_2.a(e2);
            } finally {
                String str3 = "AuthorizationManager";
                String str22 = "deauthorize | service == ";
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(str22);
                stringBuilder2.append(service.getDisplayName());
                ju.a_2.a_3 logger = ju.a_2.a;
                logger.o(str3);
                logger.a(stringBuilder2.toString());
                this.serviceRegistry.removeService(service.getName(), z);
            }
        }
    }

    /**
     * str is the custom server URL, or null for the default; str2 becomes the service's client
     * name. Each BooleanFlag holds the text of one reply element, and the listeners fill them
     * while the reply is parsed.
     */
    public final Service finishRegistration(String str, String str2, ApiRequest apiRequest, Service.Type type) throws Exception {
        BooleanFlag booleanFlag = new BooleanFlag<>();
        BooleanFlag booleanFlag2 = new BooleanFlag<>();
        BooleanFlag booleanFlag3 = new BooleanFlag<>();
        BooleanFlag booleanFlag4 = new BooleanFlag<>();
        BooleanFlag booleanFlag5 = new BooleanFlag<>();
        BooleanFlag booleanFlag6 = new BooleanFlag<>();
        BooleanFlag booleanFlag7 = new BooleanFlag<>();
        BooleanFlag booleanFlag8 = new BooleanFlag<>();
        BooleanFlag booleanFlag9 = new BooleanFlag<>();
        BooleanFlag booleanFlag10 = new BooleanFlag<>();
        BooleanFlag booleanFlag11 = new BooleanFlag<>();
        BooleanFlag booleanFlag12 = new BooleanFlag<>();
        BooleanFlag booleanFlag13 = new BooleanFlag<>();
        // The listeners must be attached before execute, because the reply is parsed during that
        // call.
        Element element = apiRequest.root;
        element.getChild("activation-number").setEndTextElementListener(new ServiceTextListener(booleanFlag, 0));
        element.getChild("activation-id").setEndTextElementListener(new ServiceTextListener(booleanFlag2, 0));
        element.getChild("service-url").setEndTextElementListener(new ServiceTextListener(booleanFlag3, 0));
        element.getChild("baseapplication-url").setEndTextElementListener(new ServiceTextListener(booleanFlag4, 1));
        element.getChild("service-name").setEndTextElementListener(new ServiceTextListener(booleanFlag5, 1));
        element.getChild("display-service-name").setEndTextElementListener(new ServiceTextListener(booleanFlag6, 1));
        element.getChild("user-name").setEndTextElementListener(new ServiceTextListener(booleanFlag7, 1));
        Element child = element.getChild("user-profile");
        child.getChild("first-name").setEndTextElementListener(new ServiceTextListener(booleanFlag8, 1));
        child.getChild("last-name").setEndTextElementListener(new ServiceTextListener(booleanFlag9, 1));
        // This element feeds the same holder as the top-level user-name, so both places in the
        // reply write to one value.
        child.getChild("user-name").setEndTextElementListener(new ServiceTextListener(booleanFlag7, 1));
        child.getChild("logon-name").setEndTextElementListener(new ServiceTextListener(booleanFlag10, 0));
        child.getChild("profile-photo-url").setEndTextElementListener(new ServiceTextListener(booleanFlag11, 0));
        child.getChild("account-number").setEndTextElementListener(new ServiceTextListener(booleanFlag12, 0));
        child.getChild("internal-ref-number").setEndTextElementListener(new ServiceTextListener(booleanFlag13, 0));
        apiRequest.execute(null, str);
        // A reply without activation-number or service-url is rejected before anything is stored.
        if (booleanFlag.value == null || booleanFlag3.value == null) {
            throw new InvalidResponseException();
        }
        long j;
        String str3 = (String) booleanFlag12.value;
        SimpleDateFormat dateFormat = DateFormats.DEFAULT;
        // A missing account number (parseLong throws on null) or a non-numeric one gives -1;
        // "12345" gives 12345.
        try {
            j = Long.parseLong(str3);
        } catch (NumberFormatException e) {
            ju.a_2.a(e);
            j = -1;
        }
        long j2 = j;
        String str5 = (String) booleanFlag5.value;
        String str6 = (String) booleanFlag6.value;
        String str7 = (String) booleanFlag3.value;
        String str8 = (String) booleanFlag4.value;
        String str9 = (String) booleanFlag7.value;
        String str10 = (String) booleanFlag.value;
        String str11 = (String) booleanFlag2.value;
        String str12 = (String) booleanFlag10.value;
        String str13 = (String) booleanFlag8.value;
        String str14 = (String) booleanFlag9.value;
        String str15 = (String) booleanFlag11.value;
        String str16 = (String) booleanFlag13.value;
        Service service = new Service();
        service.accountNumber = j2;
        service.name = str5;
        service.displayName = str6;
        service.clientName = str2;
        service.url = str7;
        // A missing or empty application URL is replaced by a fixed default.
        if (TextUtils.isEmpty(str8)) {
            str8 = "http://www.newsstand.example/reader/";
        }
        service.applicationUrl = str8;
        service.userName = str9;
        service.activationNumber = str10;
        service.type = type;
        service.activationId = str11;
        service.logonName = str12;
        // First and last name go in with nulls replaced by "", and the result is trimmed, so first
        // name "Ann" with no last name ends as "Ann", and no names give "".
        String fullName = androidx.fragment.app.h0_2.f(new Object[]{str13 == null ? "" : str13, str14 == null ? "" : str14}, 2,
                "%s %s", "format(format, *args)");
        service.fullName = fullName.trim();
        service.photoUrl = str15;
        service.setServerUrl(str);
        Service.setInternalRefNumber(service, str16);
        // A failure while working out isPrimary is caught, so registration goes on with the field
        // unchanged.
        try {
            service.isPrimary = ds.p_2.f1(this.config.serviceName, str5, true);
        } catch (Exception e2) {
            ju.a_2.a.d(e2);
        }
        // Column values mirror the service fields. activation_type is 1 for a registered user and
        // 0 otherwise, online_view_url holds the value before it is fetched further down, and
        // user_info is written only when present.
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", service.getName());
        contentValues.put("display_name", service.getDisplayName());
        contentValues.put("client_name", service.clientName);
        contentValues.put("url", service.url);
        contentValues.put("application_url", service.applicationUrl);
        contentValues.put("user_name", service.userName);
        contentValues.put("activation_number", service.activationNumber);
        contentValues.put("activation_type", Integer.valueOf(service.isRegisteredUser() ? 1 : 0));
        contentValues.put("activation_id", service.getActivationId());
        contentValues.put("online_view_url", service.onlineViewUrl);
        contentValues.put("logon_name", service.logonName);
        contentValues.put("full_name", service.fullName);
        contentValues.put("photo_url", service.photoUrl);
        contentValues.put("account_number", Long.valueOf(service.accountNumber));
        UserInfo userInfo = service.userInfo;
        if (userInfo != null) {
            contentValues.put("user_info", userInfo.toJson().toString());
        }
        // The row with the same name is deleted first, so each name keeps one row. If either call
        // throws, or insert itself returns -1, the service's id is -1.
        long j3 = -1;
        try {
            this.serviceRegistry.database.open().delete("services", "name=?", new String[]{service.getName()});
            j3 = this.serviceRegistry.database.open().insert("services", null, contentValues);
        } catch (Exception e3) {
            ju.a_2.a(e3);
        }
        service.id = j3;
        if (!TextUtils.isEmpty(str)) {
            service.setCustomServer(true);
        }
        // Fetched after the row is written, so the stored row does not include this URL.
        service.onlineViewUrl = BaseUrlLoader.fetchBaseUrl(service);
        // Migrations are uploaded only when an earlier deauthorize saved a token and the new
        // service is both primary and a registered user.
        AccountSettingsMigrationRunner accountSettingsMigrationRunner = this.userSession;
        accountSettingsMigrationRunner.target = service;
        String accountId = accountSettingsMigrationRunner.accountId;
        if (accountId != null && accountSettingsMigrationRunner.getTarget().isPrimary
                && accountSettingsMigrationRunner.getTarget().isRegisteredUser()) {
            co.p_2 source = co.p_2.k(accountSettingsMigrationRunner.migrations);
            account.details.CallbackDispatcher uploadFunction = new account.details.CallbackDispatcher(accountId, accountSettingsMigrationRunner, 1);
            co.b_2 upload = new oo.n_2<>(source, uploadFunction).p(yo.a_2.c);
            jo.e_2 uploadObserver = new jo.e_2<>();
            upload.a(uploadObserver);
            uploadObserver.c();
        }
        // The service is put into the in-memory map under its name, replacing any entry with that
        // name, and the registry is persisted.
        this.config.save();
        ServiceManager serviceManager = this.serviceRegistry;
        serviceManager.services.put(service.getName(), service);
        serviceManager.persist();
        // Waits up to 60 seconds for the profile request through the latch given to the UiTask; a
        // timeout or an interrupt does not stop registration.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        co.v_2 profileRequest = AccountRequests.getProfile(service);
        ko.k_2 profileSource = new ko.k_2<>(profileRequest);
        co.b_2 profileCompletable = new ko.n_2(profileSource);
        app.dispatch2.UiTask countDown = new app.dispatch2.UiTask(countDownLatch, 2);
        profileCompletable.a(new jo.f_2(countDown));
        try {
            countDownLatch.await(60L, TimeUnit.SECONDS);
        } catch (InterruptedException e4) {
            ju.a_2.a.d(e4);
        }
        // The subscription status request is started here, but its result is not awaited.
        co.m_2 subscriptionStatus = SubscriptionApi.observeSubscriptionStatus(service);
        ho.a_2.i_2 emptyAction = ho.a_2.d;
        subscriptionStatus.g(new mo.b_2<>(emptyAction));
        // Listeners and the event bus learn of the new service, and pendingLoginSource is cleared
        // so it applies to this login only.
        serviceManager.serviceAdded.a(service);
        EventBus.instance.post(new LoginEvent(service, serviceManager.pendingLoginSource));
        serviceManager.pendingLoginSource = null;
        return service;
    }

    /** Signs the user in to the configured service with a user name and password. */
    public final Service authorize(String userName, String password) throws Exception {
        return authorize(this.config.serviceName, userName, password, "My Phone");
    }

    /**
     * Signs the user in to the named service with a user name and password: a device registration
     * that carries the user's credentials, stored as a registered-user service.
     */
    public final Service authorize(String serviceName, String userName, String password, String clientName) throws Exception {
        // Unlike the other entry points, this one does not look for an existing service first, so
        // a request is always sent; it uses the default server (null URL).
        synchronized (this.lock) {
            ApiRequest apiRequest = new ApiRequest("register-device", false);
            apiRequest.authenticated = false;
            apiRequest.body = "<service-name>" + TextUtils.htmlEncode(serviceName) + "</service-name>"
                    + buildAuthXml(userName, password, clientName, "") + "<resend-issues>0</resend-issues>";
            return finishRegistration(null, clientName, apiRequest, Service.Type.RegisteredUser);
        }
    }
}
