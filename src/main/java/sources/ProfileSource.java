package sources;

/** The container's binding for the profile data source (AppContainer.profileProvider / getProfileProvider). */
public final class ProfileSource {
}
