package fetch;

import android.util.LruCache;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;

import cache.SizeLimit;

/**
 * Pages of the interests (topics) a reader can follow, by service, locale and page
 * (v1/interests/?locale=..&page=..); answers are kept, up to the size limit, and served again
 * without a request.
 */
public final class CachedFetcher {
    private final LruCache<String, JsonElement> pages;

    public CachedFetcher(SizeLimit limit) {
        this.pages = new LruCache<>(limit.maxEntries);
    }

    /** The page's answer (a JsonElement); raw so the callers' mappings give their own item types. */
    @SuppressWarnings("rawtypes")
    public co.v_2 fetch(Service service, String locale, int page) {
        final String key = (service != null ? service.getName() : "") + '|' + locale + '|' + page;
        JsonElement cached = pages.get(key);
        if (cached != null) {
            return co.v_2.s(cached);
        }
        ApiRequest request = new ApiRequest(service, "v1/interests/");
        request.addQueryParam("locale", locale);
        request.addQueryParam("page", String.valueOf(page));
        return co.v_2.of(request.get().doOnSuccess(json -> pages.put(key, json)));
    }
}
