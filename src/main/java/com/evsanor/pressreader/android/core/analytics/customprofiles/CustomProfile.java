package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A custom analytics profile of the service: its id and version (a newer version is loaded again)
 * and the JSON the server sent for it.
 */
public final class CustomProfile {
    public final String id;
    public final String version;
    public final JsonObject json;

    public CustomProfile(String id, String version, JsonObject json) {
        this.id = id;
        this.version = version;
        this.json = json;
    }

    /** Reads a profile from the server's JSON; the keys are matched with either first letter case. */
    public static final class Parser {
        private Parser() {
        }

        public static CustomProfile parse(JsonElement element) {
            JsonObject json = element.getAsJsonObject();
            return new CustomProfile(text(json, "Id", "id"), text(json, "Version", "version"), json);
        }

        private static String text(JsonObject json, String key, String altKey) {
            JsonElement value = json.has(key) ? json.get(key) : json.get(altKey);
            return value == null || value.isJsonNull() ? null : value.getAsString();
        }
    }
}
