package session;

import app.auth2.ServiceManager;
import app.component2.AppContainer;
import events.LoginEvent;
import io.reactivex.functions.Consumer;

/**
 * After a sign-in (on a background thread): the signed-in service becomes the current one and the
 * resource URLs of that service are fetched.
 */
public final class LoginHandler implements Consumer<LoginEvent> {

    public static final LoginHandler INSTANCE = new LoginHandler();

    private LoginHandler() {
    }

    @Override
    public void accept(LoginEvent event) {
        ServiceManager manager = ServiceManager.instance;
        if (manager != null && event.service != null) {
            manager.setCurrentService(event.service);
        }
        AppContainer container = AppContainer.getInstance();
        // The endpoints (json, collect, books, ...) of the servers the user is now signed in to.
        try {
            if (container != null && container.appContext != null) {
                app.api.BaseUrlLoader.loadBaseUrls(container.appContext, false);
            }
        } catch (RuntimeException e) {
            logging.Log2.log(e);
        }
        if (container != null && container.articleProvider != null) {
            container.articleProvider.get().download(true);
        }
    }
}
