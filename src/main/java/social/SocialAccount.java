package social;

/**
 * An external sign-in system (a social network) linked to the user's account: the profile id the
 * server knows it by, and the name shown for it.
 */
public class SocialAccount {
    public final String profileId;
    public final String name;

    public SocialAccount(String profileId, String name) {
        this.profileId = profileId;
        this.name = name;
    }
}
