package bf;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;

/**
 * Asks the service whether the reader's payments are in order (v1/payments/check), before a
 * trial or purchase is offered. mode is the check the caller's screen does (passed on).
 */
public class PaymentCheckVerifier {
    public int mode;

    public co.v_2<JsonElement> check(Service service, boolean includeTrial, boolean includeSubscriptions, int mode) {
        ApiRequest request = new ApiRequest(service, "v1/payments/check");
        request.addQueryParam("trial", String.valueOf(includeTrial));
        request.addQueryParam("subscriptions", String.valueOf(includeSubscriptions));
        request.addQueryParam("mode", String.valueOf(mode));
        return request.get();
    }
}
