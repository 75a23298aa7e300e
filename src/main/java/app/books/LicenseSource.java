package app.books;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import app.auth2.ServiceManager;

/**
 * The DRM licence service (endpoint "license"): asks for the licence of one content file of a book
 * for the current account and reads the answer. The service refuses it for a book the user has not
 * paid for or borrowed.
 */
public class LicenseSource {
    public final ServiceManager serviceManager;

    public LicenseSource(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** POST {licenseUrl}/v1/licenses with {"ContentId": contentId}. */
    public co.v_2<JsonElement> requestLicense(String licenseUrl, String contentId) {
        ApiRequest request = new ApiRequest(licenseUrl != null ? licenseUrl : "", serviceManager.activeService(), "v1/licenses");
        JsonObject body = new JsonObject();
        body.addProperty("ContentId", contentId);
        request.setBody(body);
        return request.post();
    }

    /** {"bookId": .., "license": "<document>", "expiration": ".."}; a missing document is an error. */
    public License parseLicense(JsonElement json) {
        if (json == null || !json.isJsonObject()) {
            throw new IllegalStateException("No license");
        }
        JsonObject object = json.getAsJsonObject();
        String content = BooksApi.string(object, "license");
        if (content == null || content.isEmpty()) {
            throw new IllegalStateException("No license");
        }
        return new License(BooksApi.string(object, "bookId"), content, BooksNetwork.parseDate(BooksApi.string(object, "expiration")));
    }
}
