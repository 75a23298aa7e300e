package model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Member lookups for the comments JSON, whose keys come in either case ("Text" or "text"). */
final class Comments {
    private Comments() {
    }

    static JsonElement member(JsonObject json, String name) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                JsonElement value = entry.getValue();
                return value == null || value.isJsonNull() ? null : value;
            }
        }
        return null;
    }

    static String string(JsonObject json, String name) {
        JsonElement value = member(json, name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    static int integer(JsonObject json, String name) {
        JsonElement value = member(json, name);
        try {
            return value != null && value.isJsonPrimitive() ? value.getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
