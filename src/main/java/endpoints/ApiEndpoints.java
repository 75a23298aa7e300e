package endpoints;

import android.net.Uri;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A named endpoint of the content servers (base, collect, json, books, ...) with the urls the
 * get-base-urls command returned for it. {@link #registry} holds the app's endpoints by name.
 */
public class ApiEndpoints {
    public static final Map<String, ApiEndpoints> registry = new LinkedHashMap<>();

    public final String key;
    public String version = "";
    public final List<String> urls = new ArrayList<>();
    public String baseUrl;

    public ApiEndpoints(String key) {
        this.key = key;
    }

    /** The "base" endpoint: the REST base url of a service. */
    public static class Base extends ApiEndpoints {
        public Base() {
            super("base");
        }
    }

    private static ApiEndpoints register(ApiEndpoints endpoint) {
        registry.put(endpoint.key, endpoint);
        return endpoint;
    }

    public static final ApiEndpoints baseEndpoint = register(new Base());
    public static final ApiEndpoints collect = register(new ApiEndpoints("collect"));
    public static final ApiEndpoints json = register(new ApiEndpoints("json"));
    public static final ApiEndpoints booksCatalog = register(new ApiEndpoints("books"));
    public static final ApiEndpoints library = register(new ApiEndpoints("library"));
    public static final ApiEndpoints license = register(new ApiEndpoints("license"));
    public static final ApiEndpoints purchase = register(new ApiEndpoints("purchase"));
    /** The JSON API endpoint under the names some callers use. */
    public static final ApiEndpoints instance = json;
    public static final ApiEndpoints INSTANCE = json;

    /** Sets the url of this endpoint (and keeps it first in {@link #urls}). */
    public void setBaseUrl(String url) {
        this.baseUrl = url;
        synchronized (this.urls) {
            this.urls.remove(url);
            this.urls.add(0, url);
        }
    }

    /** The endpoint's url, or null when the server named none. */
    public String getUrl() {
        if (!TextUtils.isEmpty(this.baseUrl)) {
            return this.baseUrl;
        }
        synchronized (this.urls) {
            return this.urls.isEmpty() ? null : this.urls.get(0);
        }
    }

    public String get() {
        return getUrl();
    }

    /** url + path, with the service's access token as the accessToken parameter. */
    public String buildUrl(Service service, String token, String path) {
        String url = getUrl();
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(url);
        if (!url.endsWith("/")) {
            sb.append('/');
        }
        sb.append(path.startsWith("/") ? path.substring(1) : path);
        if (!TextUtils.isEmpty(token)) {
            sb.append(path.contains("?") ? '&' : '?').append("accessToken=").append(Uri.encode(token));
        }
        return sb.toString();
    }
}
