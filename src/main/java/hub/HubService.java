package hub;

/** The hub's server requests the home view model reads (AppComponent.getHubService()). */
public interface HubService {
}
