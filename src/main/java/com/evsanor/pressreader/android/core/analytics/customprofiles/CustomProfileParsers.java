package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.api.SearchApi;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Shared parsers of JSON answers; the instance picks the parse. */
public final class CustomProfileParsers implements fo.i_2 {
    /** user/{name}/collections to its array of collections. */
    public static final CustomProfileParsers USER_COLLECTIONS = new CustomProfileParsers(0);
    /** fts/GetRecommendation to a list of SearchSuggestion. */
    public static final CustomProfileParsers RECOMMENDATIONS = new CustomProfileParsers(1);

    public final int kind;

    public CustomProfileParsers(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        JsonElement json = (JsonElement) value;
        switch (this.kind) {
            case 0:
                return array(json, "Collections", "collections", "Items", "items");
            default:
                List<SearchApi.SearchSuggestion> suggestions = new ArrayList<>();
                for (JsonElement item : array(json, "Items", "items", "Data", "data")) {
                    if (item.isJsonPrimitive()) {
                        suggestions.add(new SearchApi.SearchSuggestion(item.getAsString()));
                    } else if (item.isJsonObject()) {
                        suggestions.add(new SearchApi.SearchSuggestion(CustomProfileFunctions.text(item.getAsJsonObject(), "Text", "text", "Pattern", "pattern")));
                    }
                }
                return suggestions;
        }
    }

    /** The element itself when it is an array, else its first array member of the given names. */
    public static JsonArray array(JsonElement json, String... names) {
        if (json != null && json.isJsonArray()) {
            return json.getAsJsonArray();
        }
        if (json != null && json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            for (String name : names) {
                JsonElement child = object.get(name);
                if (child != null && child.isJsonArray()) {
                    return child.getAsJsonArray();
                }
            }
        }
        return new JsonArray();
    }
}
