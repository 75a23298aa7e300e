package app.requestparams;

import java.util.LinkedHashMap;
import java.util.Map;

/** A REST path and its query parameters, loaded later by app.requests.RequestLoader. */
public final class RequestParams {
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();

    public RequestParams(String path) {
        this.path = path;
    }

    public RequestParams put(String name, String value) {
        params.put(name, value);
        return this;
    }
}
