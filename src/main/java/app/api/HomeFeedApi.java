/*
 * Calls the home feed endpoints. They cover a paged items query, a preload answer kept in
 * ClearQueue.queue under its URL for a while, and a PUT that stores the feed token. The preload
 * path does its lookup, fetch and store under one lock, so a caller waiting on the lock finds the
 * answer that the caller before it stored.
 */
package app.api;

import services.ServiceHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.Date;

public final class HomeFeedApi {

    /**
     * Guards the whole check, fetch and store sequence of fetchPreloadedFeed across threads.
     */
    public static final Object lock = new Object();

    public static co.v_2<JsonElement> fetchHomeFeedItems(int direction, String token, String injectArticleId, int limit, boolean include) {
        ApiRequest request = new ApiRequest(ServiceHolder.current(), "v1/homefeed/items");
        request.addQueryParam("direction", String.valueOf(direction));
        request.addQueryParam("token", token);
        request.addQueryParam("limit", String.valueOf(limit));
        request.addQueryParam("include", Boolean.toString(include));
        request.addQueryParam("injectArticleId", injectArticleId);
        request.addQueryParam("articleFields", Integer.toString(3439));
        return request.get();
    }

    public static JsonElement fetchPreloadedFeed(boolean forceRefresh, Service service) {
        JsonElement jsonElement;
        // There is no preload for a missing or local service; callers get null.
        if (service == null || service.isLocal) {
            return null;
        }
        ApiRequest request = new ApiRequest(service, "preload");
        String url = request.buildUrl();
        // The body's hash is appended to the cache key, so requests to the same URL with different
        // bodies get separate entries.
        if (request.body != null) {
            url = url + request.body.hashCode();
        }
        if (url == null) {
            jsonElement = null;
        } else {
            synchronized (lock) {
                // forceRefresh skips the lookup, so a fresh fetch replaces the entry that was
                // stored.
                jsonElement = forceRefresh ? null : (JsonElement) ClearQueue.queue.get(url);
                if (jsonElement == null) {
                    try {
                        // A failure is logged and leaves jsonElement null, so nothing is stored
                        // and null is returned.
                        jsonElement = (JsonElement) request.get().f();
                    } catch (Throwable e) {
                        ju.a_2.a(e);
                    }
                    if (jsonElement != null) {
                        // cached for 15 minutes
                        ClearQueue.queue.put(url, new Date().getTime() + 900000, jsonElement);
                    }
                }
            }
        }
        return jsonElement;
    }

    public static co.b_2 setHomeFeedToken(String token) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", token);
        ApiRequest request = new ApiRequest(ServiceHolder.current(), "v1/homefeed/token");
        request.body = jsonObject.toString();
        // The token is sent with PUT as the body {"token": ...}.
        return new ko.k_2(request.put());
    }
}
