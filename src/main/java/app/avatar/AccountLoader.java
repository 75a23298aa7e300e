package app.avatar;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

/** Reads the user's social profile (GET social/profiles/current) to bring the service's avatar up to date. */
public final class AccountLoader {

    /**
     * With reload the profile is read from the server even when the service already has an avatar;
     * with keepOld a profile without an avatar leaves the service's avatar as it was.
     */
    public co.v_2<Service> load(Service service, boolean reload, boolean keepOld) {
        if (!reload && !TextUtils.isEmpty(service.avatarUrl)) {
            return co.v_2.s(service);
        }
        return new ApiRequest(service, "social/profiles/current").get().t(json -> {
            String avatar = avatarOf(json);
            if (avatar != null || !keepOld) {
                service.avatarUrl = avatar;
            }
            return service;
        });
    }

    private static String avatarOf(JsonElement json) {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject o = json.getAsJsonObject();
        JsonElement v = o.has("AvatarUrl") ? o.get("AvatarUrl") : o.get("avatarUrl");
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }
}
