package zc;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

/**
 * R8 singleton of an app lambda: reads the fetched collections answer (an array of collection
 * objects) into the list of collections, in its order; entries that are not objects are skipped.
 */
public final class a_2 implements Function<JsonElement, List<Collection>> {

    public static final a_2 n = new a_2();

    @Override
    public List<Collection> apply(JsonElement json) {
        List<Collection> result = new ArrayList<>();
        if (json != null && json.isJsonArray()) {
            for (JsonElement item : json.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    result.add(Collection.fromJson(item));
                }
            }
        }
        return result;
    }
}
