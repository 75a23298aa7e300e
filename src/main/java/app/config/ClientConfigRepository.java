package app.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.api.ImageUrls;
import app.subscription.Profile;

/**
 * The external sign-in profiles of the client config (GET v1/clientconfig): "profiles" for the
 * normal app and "appModeProfiles" in app mode, each an object of id -> {"name": ..., "url": ...}. The getters
 * answer from the last config loaded; each call also starts a reload, so a later call sees the
 * server's current set. Until the first load has answered they hold the configuration the app last kept.
 */
public final class ClientConfigRepository {
    private volatile Map<String, Profile> profiles = Collections.emptyMap();
    private volatile Map<String, Profile> appModeProfiles = Collections.emptyMap();

    public ClientConfigRepository() {
        // the configuration the account manager holds (null before its first load: the first reload fills them)
        apply(app.component2.AppContainer.getInstance().getExternalAuthManager().settingsSubject.v());
    }

    public Map<String, Profile> getProfiles() {
        reload();
        return this.profiles;
    }

    public Map<String, Profile> getAppModeProfiles() {
        reload();
        return this.appModeProfiles;
    }

    private void reload() {
        ImageUrls.fetchClientConfig().D(this::apply, ju.a_2::a);
    }

    private void apply(JsonElement config) {
        if (config == null || !config.isJsonObject()) {
            return;
        }
        JsonObject o = config.getAsJsonObject();
        this.profiles = read(o.get("profiles"));
        this.appModeProfiles = read(o.get("appModeProfiles"));
    }

    private static Map<String, Profile> read(JsonElement element) {
        Map<String, Profile> map = new LinkedHashMap<>();
        if (element != null && element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                String name = v.isJsonObject() && v.getAsJsonObject().has("name")
                        ? v.getAsJsonObject().get("name").getAsString() : e.getKey();
                String url = v.isJsonObject() && v.getAsJsonObject().has("url") ? v.getAsJsonObject().get("url").getAsString() : null;
                map.put(e.getKey(), new Profile(e.getKey(), name, url));
            }
        }
        return map;
    }
}
