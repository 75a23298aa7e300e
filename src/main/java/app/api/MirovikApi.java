package app.api;

import services.ServiceHolder;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class MirovikApi {
    /**
     * POSTs {"enabled":true} or {"enabled":false} as the body to
     * SponsorshipManager/SetMirovikStatus on the current service.
     */
    public static co.b_2 setMirovikEnabled(boolean enabled) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("enabled", Boolean.valueOf(enabled));
        ApiRequest request = new ApiRequest(ServiceHolder.current(), "SponsorshipManager/SetMirovikStatus");
        request.body = jsonObject.toString();
        return new ko.k_2(request.post());
    }
}
