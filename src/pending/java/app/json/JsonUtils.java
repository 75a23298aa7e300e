package app.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Small helpers for reading the server's JSON, whose keys come in either "Pascal" or "camel" case. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * The first of the given members that the object holds, e.g. getChild(item, "Data", "data").
     * An element that is no object, or holds none of the names, is returned as it is.
     */
    public static JsonElement getChild(JsonElement element, String... names) {
        if (element == null || !element.isJsonObject()) {
            return element;
        }
        JsonObject object = element.getAsJsonObject();
        for (String name : names) {
            JsonElement child = object.get(name);
            if (child != null && !child.isJsonNull()) {
                return child;
            }
        }
        return element;
    }
}
