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

    /** Builds a JSON object member by member (callers add to {@link #json}). */
    public static final class JsonBuilder {
        public final JsonObject json = new JsonObject();
    }

    /** Drops the JSON nulls of an object, also inside nested objects and arrays. */
    public static void sanitize(JsonObject object) {
        java.util.Iterator<java.util.Map.Entry<String, JsonElement>> it = object.entrySet().iterator();
        while (it.hasNext()) {
            JsonElement value = it.next().getValue();
            if (value == null || value.isJsonNull()) {
                it.remove();
            } else if (value.isJsonObject()) {
                sanitize(value.getAsJsonObject());
            } else if (value.isJsonArray()) {
                for (JsonElement item : value.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        sanitize(item.getAsJsonObject());
                    }
                }
            }
        }
    }
}
