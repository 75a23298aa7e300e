/*
 * Fetches the current social profile, or posts an action on a given profile and returns the
 * profile parsed from the answer.
 */
package app.api;

import services.ServiceHolder;
import app.ui.listeners.ResultConsumer;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileFunctions;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import social.SocialProfile;

public final class SocialProfiles {
    public static co.v_2<JsonElement> fetchCurrentSocialProfile() {
        return new ApiRequest(ServiceHolder.current(), "social/profiles/current").get();
    }

    public static co.v_2<SocialProfile> fetchSocialProfile(Service service, String profileId, String action) {
        // The profile id and the action are joined into the path, so id 7 with follow gives
        // social/profiles/7/follow.
        ApiRequest request = new ApiRequest(service, "social/profiles/" + profileId + "/" + action);
        co.v_2 single = request.post().u(yo.a_2.b);
        CustomProfileFunctions mapper = CustomProfileFunctions.PROFILE_PARSER;
        po.r mapped = new po.r(single, mapper);
        // After PROFILE_PARSER, a ResultConsumer for the same profile id, mode 11, is attached to
        // the chain.
        ResultConsumer resultConsumer = new ResultConsumer(profileId, 11);
        return new po.k_2(mapped, resultConsumer);
    }
}
