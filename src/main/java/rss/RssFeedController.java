package rss;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.auth2.LoadState;
import app.auth2.ResourceManager;
import app.feed.FeedPage;

/**
 * The publications RSS hub: reads the publications' latest-news feed of a service and keeps the
 * cids of the publications in it, in feed order and without repeats. feedCache holds one answer
 * per service name until the hub is reset or cleared.
 */
public final class RssFeedController {
    public final ResourceManager resources;
    public final eo.a_2 disposables = new eo.a_2();
    public final Map<String, List<String>> feedCache = new HashMap<>();
    public LoadState<List<String>> itemsState = new LoadState.LoadStateIdle<>();
    public LoadState<List<String>> feedState = new LoadState.LoadStateIdle<>();

    public RssFeedController(ResourceManager resources) {
        this.resources = resources;
    }

    public co.v_2<List<String>> requestFeed(Service service) {
        final String key = service.name != null ? service.name : "";
        List<String> cached;
        synchronized (feedCache) {
            cached = feedCache.get(key);
        }
        if (cached != null) {
            return co.v_2.s(cached);
        }
        ApiRequest request = new ApiRequest(service, "v1/publications/feed/latest-news");
        request.addQueryParam("limit", "50");
        return request.get().t(json -> {
            List<String> cids = parseCids(json);
            synchronized (feedCache) {
                feedCache.put(key, cids);
            }
            return cids;
        });
    }

    /** The publication cids of the feed's items ("cid", or the "cid" of the item's issue). */
    static List<String> parseCids(JsonElement json) {
        LinkedHashSet<String> cids = new LinkedHashSet<>();
        for (JsonElement item : FeedPage.parse(json).items) {
            if (!item.isJsonObject()) {
                continue;
            }
            String cid = cidOf(item.getAsJsonObject());
            if (cid == null) {
                for (String name : new String[]{"issue", "Issue", "publication", "Publication"}) {
                    JsonElement nested = item.getAsJsonObject().get(name);
                    if (nested != null && nested.isJsonObject()) {
                        cid = cidOf(nested.getAsJsonObject());
                        if (cid != null) break;
                    }
                }
            }
            if (cid != null && !cid.isEmpty()) {
                cids.add(cid);
            }
        }
        return new ArrayList<>(cids);
    }

    private static String cidOf(JsonObject object) {
        for (String name : new String[]{"cid", "Cid", "CID"}) {
            JsonElement value = object.get(name);
            if (value != null && value.isJsonPrimitive()) {
                return value.getAsString();
            }
        }
        return null;
    }
}
