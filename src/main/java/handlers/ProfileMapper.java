package handlers;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;

/**
 * Maps a server answer together with the profile it was asked for; kind says which answer.
 * Kind 4: the profile loaded again by its id (app.api.ServiceResponseMapper type 1) - the loaded
 * profile, keeping the id asked for when the answer carries none.
 */
public final class ProfileMapper implements fo.i_2<JsonElement, CustomProfile> {
    public final CustomProfile profile;
    public final int kind;

    public ProfileMapper(CustomProfile profile, int kind) {
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public CustomProfile apply(JsonElement json) {
        if (kind != 4) {
            throw new IllegalStateException("kind " + kind);
        }
        CustomProfile loaded = CustomProfile.Parser.parse(json);
        return loaded.id != null ? loaded : new CustomProfile(profile.id, loaded.version, loaded.json);
    }
}
