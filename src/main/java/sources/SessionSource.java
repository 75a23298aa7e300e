package sources;

/** The container's binding for the session data source (AppContainer.sessionProvider / getSessionProvider). */
public final class SessionSource {
}
