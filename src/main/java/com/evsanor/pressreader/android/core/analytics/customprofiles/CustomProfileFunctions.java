package com.evsanor.pressreader.android.core.analytics.customprofiles;

import app.auth2.ArticleInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import social.SocialProfile;

/** Shared mappers of server answers; the instance picks the mapping. */
public final class CustomProfileFunctions implements fo.i_2 {
    /** A list of URLs to its first entry ("" for an empty list). */
    public static final CustomProfileFunctions FIRST_URL = new CustomProfileFunctions(0);
    /** A subscription status to whether it is active. */
    public static final CustomProfileFunctions IS_SUBSCRIBED = new CustomProfileFunctions(1);
    /** A social-profile answer ({Id, Name} or {id, name}) to a SocialProfile. */
    public static final CustomProfileFunctions PROFILE_PARSER = new CustomProfileFunctions(2);

    public final int kind;

    public CustomProfileFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                List list = (List) value;
                return list.isEmpty() ? "" : String.valueOf(list.get(0));
            case 1:
                return Boolean.valueOf(((ArticleInfo) value).isActive());
            default:
                JsonObject json = ((JsonElement) value).getAsJsonObject();
                return new SocialProfile(text(json, "Id", "id"), text(json, "Name", "name"));
        }
    }

    public static String text(JsonObject json, String... names) {
        for (String name : names) {
            JsonElement element = json.get(name);
            if (element != null && !element.isJsonNull()) {
                return element.getAsString();
            }
        }
        return null;
    }
}
