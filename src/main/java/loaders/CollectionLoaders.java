package loaders;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import items.CollectionItems;

/** Loads collections for the collections hub. */
public final class CollectionLoaders {
    private CollectionLoaders() {
    }

    /**
     * One collection by id ("v1/collections/<id>"); its sub-collections ("Items" or "Collections")
     * are listed when it has them, otherwise the collection itself, under its name.
     */
    public static co.v_2<CollectionItems> loadCollection(Service service, String collectionId) {
        ApiRequest request = new ApiRequest(service, "v1/collections/" + collectionId);
        return co.v_2.of(request.get().map(CollectionLoaders::toItems));
    }

    static CollectionItems toItems(JsonElement json) {
        List<Collection> list = new ArrayList<>();
        String title = null;
        if (json != null && json.isJsonObject()) {
            Collection self = Collection.fromJson(json);
            title = self.name;
            JsonElement children = json.getAsJsonObject().has("Items") ? json.getAsJsonObject().get("Items")
                    : json.getAsJsonObject().get("Collections");
            if (children != null && children.isJsonArray()) {
                for (JsonElement child : children.getAsJsonArray()) {
                    list.add(Collection.fromJson(child));
                }
            } else {
                list.add(self);
            }
        } else if (json != null && json.isJsonArray()) {
            for (JsonElement child : json.getAsJsonArray()) {
                list.add(Collection.fromJson(child));
            }
        }
        CollectionItems items = new CollectionItems(list);
        items.title = title;
        return items;
    }
}
