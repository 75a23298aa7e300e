package app.requests;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;

import java.util.Map;

import app.requestparams.RequestParams;

/** Runs a RequestParams against a service and waits for the answer (called off the main thread). */
public final class RequestLoader {
    private RequestLoader() {
    }

    public static JsonElement load(Service service, RequestParams request) {
        return build(service, request).get().blockingGet();
    }

    /** The same request for one player (an audio player id). */
    public static JsonElement loadById(Service service, RequestParams request, long id) {
        ApiRequest api = build(service, request);
        api.addQueryParam("playerId", String.valueOf(id));
        return api.get().blockingGet();
    }

    static ApiRequest build(Service service, RequestParams request) {
        ApiRequest api = new ApiRequest(service, request.path);
        for (Map.Entry<String, String> entry : request.params.entrySet()) {
            api.addQueryParam(entry.getKey(), entry.getValue());
        }
        return api;
    }
}
