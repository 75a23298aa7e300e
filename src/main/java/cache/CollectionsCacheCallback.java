package cache;

import com.google.gson.JsonElement;

import io.reactivex.functions.Consumer;

/** Stores a fetched collection list in the cache under its key (when store is set). */
public final class CollectionsCacheCallback implements Consumer<JsonElement> {
    public final CollectionsCache cache;
    public final boolean store;
    public final String key;

    public CollectionsCacheCallback(CollectionsCache cache, boolean store, String key) {
        this.cache = cache;
        this.store = store;
        this.key = key;
    }

    @Override
    public void accept(JsonElement json) {
        if (store && json != null) {
            cache.save(key, json);
        }
    }
}
