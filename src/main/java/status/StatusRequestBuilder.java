package status;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.onboarding.OnboardingStatus;
import services.ServiceHolder;

/**
 * Reads and stores the user's onboarding status on the server (the account's onboarding setting,
 * {"status": code}). The account is the current one of the service, or the account of an id.
 */
public final class StatusRequestBuilder {

    static String path(String accountId) {
        return "v1/accounts/" + (accountId != null ? accountId : "current") + "/settings/onboarding";
    }

    /** The onboarding status of the account (of the id, else the service's current one). */
    public co.v_2<OnboardingStatus> build(Service service, String accountId) {
        ApiRequest request = new ApiRequest(service, path(accountId));
        // the account's own setting: the request carries the service's credentials
        request.requireAuth = true;
        return request.get().t(StatusRequestBuilder::parse);
    }

    /** Stores the status for the current account of the service. */
    public co.v_2<JsonElement> updateStatus(Service service, OnboardingStatus status) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status.getValue());
        ApiRequest request = new ApiRequest(service, path(null));
        request.requireAuth = true;
        return request.setBody(body).put();
    }

    /** build with defaults: bit 1 of mask takes the current service, bit 2 no account id. */
    public static co.v_2<OnboardingStatus> build$default(StatusRequestBuilder builder, Service service, String accountId, int mask) {
        if ((mask & 1) != 0) {
            service = ServiceHolder.getCurrent();
        }
        if ((mask & 2) != 0) {
            accountId = null;
        }
        return builder.build(service, accountId);
    }

    /** updateStatus for the current service. */
    public static co.v_2<JsonElement> updateStatus$default(StatusRequestBuilder builder, OnboardingStatus status) {
        return builder.updateStatus(ServiceHolder.getCurrent(), status);
    }

    /** The status of an answer: a bare code or an object with "status"; anything else is UNKNOWN. */
    static OnboardingStatus parse(JsonElement json) {
        int code = -1;
        if (json != null && json.isJsonPrimitive()) {
            code = json.getAsInt();
        } else if (json != null && json.isJsonObject() && json.getAsJsonObject().has("status")) {
            code = json.getAsJsonObject().get("status").getAsInt();
        }
        return OnboardingStatus.Companion.fromValue(code);
    }
}
