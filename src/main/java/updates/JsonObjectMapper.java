package updates;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Maps a REST answer to its JSON object (an empty object when the answer is not one). */
public final class JsonObjectMapper implements fo.i_2<JsonElement, JsonObject> {
    public static final JsonObjectMapper INSTANCE = new JsonObjectMapper();

    @Override
    public JsonObject apply(JsonElement element) {
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }
}
