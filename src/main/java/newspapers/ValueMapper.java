package newspapers;

import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileParsers;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/** Maps a collections answer to its collections; entries that don't parse are left out. */
public final class ValueMapper implements io.reactivex.functions.Function<JsonElement, List<Collection>> {
    public static final ValueMapper INSTANCE = new ValueMapper();

    private ValueMapper() {
    }

    @Override
    public List<Collection> apply(JsonElement json) {
        List<Collection> collections = new ArrayList<>();
        for (JsonElement item : CustomProfileParsers.array(json, "Collections", "collections", "Items", "items")) {
            Collection collection = Collection.fromJson(item);
            if (collection != null) {
                collections.add(collection);
            }
        }
        return collections;
    }
}
