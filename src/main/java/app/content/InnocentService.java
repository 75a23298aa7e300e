package app.content;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The personalization API of a service: what the reader is interested in (v1/personalization). */
public class InnocentService {

    public co.v_2<JsonElement> load(Service service, String deviceId) {
        return new ApiRequest(service, "v1/personalization").addQueryParam("deviceId", deviceId).get();
    }

    public co.v_2<JsonElement> save(Service service, String deviceId, JsonObject interests) {
        ApiRequest request = new ApiRequest(service, "v1/personalization");
        request.addQueryParam("deviceId", deviceId);
        request.setBody(interests);
        return request.post();
    }
}
