package sources;

/** The container's binding for the user data source (AppContainer.userProvider / getUserProvider). */
public final class UserSource {
}
