package json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

/** Helpers to build and read Gson trees. */
public final class JsonUtils {
    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    /** Builds a JSON object ({@link #object}). */
    public static final class ObjectBuilder {
        public final JsonObject object = new JsonObject();
    }

    /** Builds a JSON request body ({@link #json}). */
    public static final class JsonBuilder {
        public final JsonObject json = new JsonObject();
    }

    public static JsonArray toJsonArray(Collection<? extends Number> values) {
        JsonArray array = new JsonArray();
        if (values != null) {
            for (Number value : values) {
                array.add(value);
            }
        }
        return array;
    }

    /** The first of the named members that is an object (e.g. "Data" or "data"), or null. */
    public static JsonObject getChild(JsonElement element, String... names) {
        if (element == null || !element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        for (String name : names) {
            JsonElement child = object.get(name);
            if (child != null && child.isJsonObject()) {
                return child.getAsJsonObject();
            }
        }
        return null;
    }

    /** The element at a dotted path such as "config.radio.baseUrl", or null. */
    public static JsonElement find(JsonElement element, String path) {
        JsonElement current = element;
        for (String part : path.split("\\.")) {
            if (current == null || !current.isJsonObject()) {
                return null;
            }
            current = current.getAsJsonObject().get(part);
        }
        return current == null || current.isJsonNull() ? null : current;
    }

    /** The text of a member, or null. */
    public static String getString(JsonElement element, String name) {
        JsonElement value = find(element, name);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    /** The text at a dotted path, or the default. */
    public static String getString(JsonElement element, String path, String defaultValue) {
        String value = getString(element, path);
        return value != null ? value : defaultValue;
    }

    /** The text of the first of the named members that is set, or the default. */
    public static String getString(JsonElement element, String defaultValue, String... names) {
        for (String name : names) {
            String value = getString(element, name);
            if (value != null) {
                return value;
            }
        }
        return defaultValue;
    }

    /** The number at a dotted path, or the default when it is missing or not a number. */
    public static int getInt(JsonElement element, String path, int defaultValue) {
        JsonElement value = find(element, path);
        if (value == null || !value.isJsonPrimitive()) {
            return defaultValue;
        }
        try {
            return value.getAsInt();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Removes the members that are JSON null, in nested objects too. */
    public static void sanitize(JsonObject object) {
        if (object == null) {
            return;
        }
        java.util.List<String> nulls = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value == null || value.isJsonNull()) {
                nulls.add(entry.getKey());
            } else if (value.isJsonObject()) {
                sanitize(value.getAsJsonObject());
            }
        }
        for (String name : nulls) {
            object.remove(name);
        }
    }

    /** Throws IllegalArgumentException when the JSON is missing or an empty object. */
    public static void validate(JsonObject object) {
        if (object == null || object.size() == 0) {
            throw new IllegalArgumentException("Empty JSON object");
        }
    }
}
