package articlecontext;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A collection an article or page is saved in: {"id": "...", "name": "..."} (either key case). */
public class CollectionEntry {
    public String id;
    public String name;

    public CollectionEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CollectionEntry(JsonObject json) {
        this.id = string(json, "id", "Id");
        this.name = string(json, "name", "Name");
    }

    private static String string(JsonObject json, String name, String other) {
        JsonElement value = json.has(name) ? json.get(name) : json.get(other);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
