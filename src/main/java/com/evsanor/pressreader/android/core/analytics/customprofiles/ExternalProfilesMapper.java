package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the answer of GET profile/ExternalSystems to the ids of the linked external systems: an
 * array of ids, or of objects that carry the id as ProfileId or Id.
 */
public final class ExternalProfilesMapper implements fo.i_2<JsonElement, List<String>> {
    public static final ExternalProfilesMapper INSTANCE = new ExternalProfilesMapper();

    private ExternalProfilesMapper() {
    }

    @Override
    public List<String> apply(JsonElement answer) {
        List<String> ids = new ArrayList<>();
        if (answer == null || !answer.isJsonArray()) {
            return ids;
        }
        for (JsonElement item : answer.getAsJsonArray()) {
            if (item.isJsonPrimitive()) {
                ids.add(item.getAsString());
            } else if (item.isJsonObject()) {
                JsonObject o = item.getAsJsonObject();
                for (String key : new String[] {"ProfileId", "profileId", "Id", "id"}) {
                    if (o.has(key) && o.get(key).isJsonPrimitive()) {
                        ids.add(o.get(key).getAsString());
                        break;
                    }
                }
            }
        }
        return ids;
    }
}
