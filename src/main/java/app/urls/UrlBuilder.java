package app.urls;

import android.net.Uri;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

/** Builds the address of a REST path of a service that carries its auth token as a query parameter. */
public final class UrlBuilder {
    public static final UrlBuilder instance = new UrlBuilder();

    private UrlBuilder() {
    }

    /** The path under the service's REST base with "accessToken=<token>" added; null without a base url. */
    public String build(Service service, String token, String path) {
        return new ApiRequest(service, path).addQueryParam("accessToken", token).buildUrl();
    }
}
