package social;

/**
 * An external sign-in system (a social network) linked to the user's account: the profile id the
 * server knows it by, the name shown for it and the address of its page (null when none is known).
 */
public class SocialAccount {
    public final String profileId;
    public final String name;
    public final String url;

    public SocialAccount(String profileId, String name, String url) {
        this.profileId = profileId;
        this.name = name;
        this.url = url;
    }
}
