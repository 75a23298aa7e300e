package testsupport;

import apihost.ApiHost;
import app.api.ApiRequest;
import app.api.BaseUrlLoader;
import app.component2.AppContainer;
import app.feed.FeedProviderFactory;
import com.evsanor.pressreader.android.core.Service;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;
import server.ContentServer;

/**
 * The content server stand-in with this device registered to it the way the app does it
 * (register-device, then get-base-urls for the REST base), so that the app's current service
 * talks to the stand-in.
 */
public final class RegisteredDevice {
    public final ContentServer server;
    public final Service service;

    public RegisteredDevice() throws Exception {
        server = new ContentServer();
        int port = server.start(0);
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + port);
        ApiRequest.servers.put("Productive", "services");
        AppContainer container = AppContainer.getInstance();
        // a fresh start: no catalog syncs of an earlier test's services (ids start over in each database)
        app.reader.newspaper.CatalogRegistry.services.clear();
        service = container.getAuthorizationManager().load();
        BaseUrlLoader.loadBaseUrls(container.context, false);
        container.serviceManager.setCurrentService(service);
        // the home feed provider follows the current service
        FeedProviderFactory.factory.create();
    }

    /** Signs the reader in as the app does (AuthorizationManager.authorize) and makes that service current. */
    public Service signIn(String userName, String password) throws Exception {
        AppContainer container = AppContainer.getInstance();
        Service user = container.getAuthorizationManager().authorize(userName, password);
        BaseUrlLoader.loadBaseUrls(container.context, false);
        container.serviceManager.setCurrentService(user);
        return user;
    }

    public void stop() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (background work included), at most 10 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
