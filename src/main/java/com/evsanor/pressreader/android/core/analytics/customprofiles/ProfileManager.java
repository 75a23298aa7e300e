package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import services.ServiceHolder;

/**
 * Loads the custom profiles of the current service and keeps what was loaded: the profiles by key
 * (store) and each profile's categories (categoriesByProfile).
 */
public final class ProfileManager {
    public final ProfileStore store = new ProfileStore();
    public final Map<String, List> categoriesByProfile = new HashMap<>();

    /** The service profiles are loaded from: the app's current one. */
    public Service getService() {
        return ServiceHolder.getCurrent();
    }

    /** One profile in the given version, read with CustomProfile.Parser. */
    public co.v_2<CustomProfile> loadProfile(String id, String version, Service service) {
        ApiRequest request = new ApiRequest(service, "v1/profiles/" + id);
        if (version != null) {
            request.addQueryParam("version", version);
        }
        return new po.r<>(request.get(), CustomProfile.Parser::parse);
    }

    /** The loaded profiles by key; a later put for the same key replaces the earlier profile. */
    public static final class ProfileStore {
        private final Map<String, CustomProfile> profiles = new HashMap<>();

        public synchronized void put(String key, CustomProfile profile) {
            profiles.put(key, profile);
        }

        public synchronized CustomProfile get(String key) {
            return profiles.get(key);
        }
    }
}
