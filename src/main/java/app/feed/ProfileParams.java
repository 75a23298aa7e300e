/*
 * Request parameters for a social profile feed: a map holding only socialProfileId, taken from the
 * feed profile's id.
 */
package app.feed;

import java.util.HashMap;

public final class ProfileParams extends HashMap<String, String> {

    public ProfileParams(SocialProfileFeed feed) {
        put("socialProfileId", feed.profile.id);
    }

}
