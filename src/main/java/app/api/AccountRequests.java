/*
 * Sends requests for the current account: a password change, a profile read, an email update and a
 * notification-settings update. Each method builds its own ApiRequest for the given service, sets
 * a JSON body where one is needed and returns the put or get result wrapped for the caller.
 */
package app.api;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.dispatch2.CallbackDispatcher;
import json.JsonUtils;
import app.auth2.ServiceManager;

public final class AccountRequests {
    public static co.b_2 changePassword(Service service, String str, String str2) {
        JsonObject jsonObject = new JsonObject();
        // currentPassword is sent whenever it is non-null, even when empty; newPassword is sent
        // only when non-empty.
        if (str != null) {
            jsonObject.addProperty("currentPassword", str);
        }
        if (!TextUtils.isEmpty(str2)) {
            jsonObject.addProperty("newPassword", str2);
        }
        ApiRequest apiRequest = new ApiRequest(service, "v1/accounts/current/password");
        apiRequest.body = jsonObject.toString();
        return co.b_2.o(apiRequest.put());
    }

    public static co.v_2<UserInfo> getProfile(Service service) {
        // Legacy services read only the account info, and ServiceResponseMapper type 0 turns it
        // into a UserInfo, stores it on the service and posts a change event.
        if (service.isLegacy()) {
            return ServiceManager.fetchAccountInfo().t(new ServiceResponseMapper(service, 0));
        }
        co.v_2<JsonElement> profile = new ApiRequest(service, "v1/accounts/current/profile").get();
        co.v_2<JsonElement> notificationSettings = new ApiRequest(service, "v1/accounts/current/notificationsettings").get();
        co.v_2<JsonElement> accountInfo = ServiceManager.fetchAccountInfo();
        CallbackDispatcher dispatcher = new CallbackDispatcher(service, 7);
        // The three sources go to co.v_2.L in this order: profile, notification settings, account
        // info.
        return co.v_2.L(new ho.a_2.b_2<>(dispatcher), profile, notificationSettings, accountInfo);
    }

    public static co.b_2 updateEmail(Service service, UserInfo userInfo) {
        ApiRequest apiRequest = new ApiRequest(service, "v1/accounts/current/email");
        JsonUtils.JsonBuilder jsonBuilder = new JsonUtils.JsonBuilder();
        String str = userInfo.email;
        jsonBuilder.json.addProperty("email", str);
        apiRequest.setBody(jsonBuilder.json);
        co.v_2 request = apiRequest.put();
        return new ko.k_2<>(request);
    }

    public static co.b_2 updateNotificationSettings(Service service, Boolean bool, Boolean bool2) {
        ApiRequest apiRequest = new ApiRequest(service, "v1/accounts/current/notificationsettings");
        // Both flags are unboxed, so a null Boolean throws NullPointerException. The UserInfo
        // exists only to produce the notification-settings JSON from the two flags.
        apiRequest.setBody(new UserInfo("", "", "", "", bool.booleanValue(), bool2.booleanValue()).toNotificationSettingsJson());
        return new ko.k_2(apiRequest.put());
    }
}
