package app.auth;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.concurrent.Callable;

import cache.CollectionsCache;

/**
 * Kind 3: deleting a collection while offline; it is taken out of the cached collection list
 * (entries whose "id" or "Id" is the collection's), which is given back.
 */
public final class CollectionCacheCall implements Callable<JsonElement> {
    public final CollectionsCache cache;
    public final Collection collection;
    public final int kind;

    public CollectionCacheCall(CollectionsCache cache, Collection collection, int kind) {
        this.cache = cache;
        this.collection = collection;
        this.kind = kind;
    }

    @Override
    public JsonElement call() {
        switch (kind) {
            case 3: {
                JsonElement list = cache.load(CollectionsCache.COLLECTIONS_FILE);
                JsonArray kept = new JsonArray();
                if (list.isJsonArray()) {
                    for (JsonElement item : list.getAsJsonArray()) {
                        JsonElement id = item.isJsonObject()
                                ? (item.getAsJsonObject().has("id") ? item.getAsJsonObject().get("id") : item.getAsJsonObject().get("Id"))
                                : null;
                        if (id == null || id.isJsonNull() || !id.getAsString().equals(collection.id)) {
                            kept.add(item);
                        }
                    }
                }
                cache.save(kept);
                return kept;
            }
            default:
                throw new IllegalStateException("No task for kind " + kind);
        }
    }
}
