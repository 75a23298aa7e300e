package feeds;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;

/**
 * The data the popup page is given ahead of its first request (the service's "preload" answer),
 * sent with its online state. Blocking: callers run it on a worker thread.
 */
public final class PreloadFeedProvider {
    private PreloadFeedProvider() {
    }

    /** forceUpdate asks the server again instead of a cached answer; null when there is nothing. */
    public static JsonElement fetchPreloadedFeed(boolean forceUpdate, Service service) {
        if (service == null) {
            return null;
        }
        ApiRequest request = new ApiRequest(service, "preload");
        request.noCache = forceUpdate;
        JsonElement result = request.get().blockingGet();
        return result == null || result.isJsonNull() ? null : result;
    }
}
