package account.details;

import mvi.UiEffect;
import sl.ServiceProvider;

/** What a web page of the account asks the app to do through the bridge. */
public abstract class BridgeEvent implements UiEffect {

    /** Open the url (with its title) for the service of the page. */
    public static final class OpenUrl extends BridgeEvent {
        public final ServiceProvider provider;
        public final String title;
        public final String url;

        public OpenUrl(ServiceProvider provider, String title, String url) {
            this.provider = provider;
            this.title = title;
            this.url = url;
        }
    }
}
