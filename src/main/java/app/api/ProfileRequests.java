package app.api;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

/** The profile requests of a service. */
public final class ProfileRequests {
    private ProfileRequests() {
    }

    /** The profile with the given id, as the server describes it (v1/profiles/{id}). */
    public static co.v_2<JsonElement> load(Service service, String id) {
        return new ApiRequest(service, "v1/profiles/" + id).get();
    }
}
