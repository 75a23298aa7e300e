/*
 * Posts an external sign-in token to ExternalAuth/AuthorizeToken as a JSON body holding the
 * provider, the token, the auth type and whether to link the token to the account already signed
 * in, and returns the post result.
 */
package app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

public final class ExternalAuth {
    public static co.v_2<JsonElement> authorizeToken(Service service, String provider, String token, String authType, boolean linkToCurrentAccount) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("provider", provider);
        jsonObject.addProperty("token", token);
        // Boolean.valueOf makes the property a JSON boolean, so the body holds true or false
        // rather than a quoted string.
        jsonObject.addProperty("linkToCurrentAccount", Boolean.valueOf(linkToCurrentAccount));
        jsonObject.addProperty("authType", authType);
        ApiRequest request = new ApiRequest(service, "ExternalAuth/AuthorizeToken");
        request.body = jsonObject.toString();
        return request.post();
    }
}
