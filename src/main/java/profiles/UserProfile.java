package profiles;

/** The profile a user is signed in with; its id keys the profile's collections. */
public final class UserProfile {
    public final String profileId;

    public UserProfile(String profileId) {
        this.profileId = profileId;
    }
}
