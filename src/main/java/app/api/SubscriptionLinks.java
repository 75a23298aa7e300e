package app.api;

import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import services.ServiceHolder;
import updates.JsonObjectMapper;

public final class SubscriptionLinks {

    /**
     * Uses the current service at call time. userName goes into the path unescaped.
     */
    public static co.v_2<JsonObject> fetchManageSubscription(String userName) {
        ApiRequest apiRequest = new ApiRequest(ServiceHolder.current(),
                "subscriptions/behaviourprofiles/"
                        + userName
                        + "/cases/ManageSubscription"
        );
        return apiRequest.get().t(JsonObjectMapper.INSTANCE);
    }
}
