package network;

/** Watches connectivity for the container (AppContainer.networkMonitor); the state itself is kept by NetworkUtils. */
public final class NetworkMonitor {
}
