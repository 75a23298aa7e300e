package config;

import com.google.gson.JsonObject;

/** One remote configuration value: its group, key and value. */
public final class ConfigItem {
    public final String group;
    public final String key;
    public final String value;

    public ConfigItem(String group, String key, String value) {
        this.group = group;
        this.key = key;
        this.value = value;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("group", group);
        json.addProperty("key", key);
        json.addProperty("value", value);
        return json;
    }

    public static ConfigItem fromJson(JsonObject json) {
        return new ConfigItem(string(json, "group"), string(json, "key"), string(json, "value"));
    }

    private static String string(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
