package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import items.CollectionItems;

/**
 * The user's collections for the collections hub: a list of collections, or the collections JSON
 * array, becomes the hub's items; hidden collections are left out.
 */
public final class ItemsMapper implements Function<Object, CollectionItems> {
    public static final ItemsMapper INSTANCE = new ItemsMapper();

    @Override
    public CollectionItems apply(Object value) {
        List<Collection> collections = new ArrayList<>();
        if (value instanceof JsonElement && ((JsonElement) value).isJsonArray()) {
            for (JsonElement item : ((JsonElement) value).getAsJsonArray()) {
                collections.add(Collection.fromJson(item));
            }
        } else if (value instanceof List) {
            for (Object item : (List<?>) value) {
                if (item instanceof Collection) {
                    collections.add((Collection) item);
                }
            }
        }
        List<Collection> visible = new ArrayList<>();
        for (Collection collection : collections) {
            if (!collection.isHidden()) {
                visible.add(collection);
            }
        }
        return new CollectionItems(visible);
    }
}
