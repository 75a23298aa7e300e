package loading;

import java.util.Objects;

import javax.inject.Provider;

import app.component2.AppContainer;
import app.device.DeviceService;

/**
 * Provides the device identity service (the id this installation uses towards the servers) over
 * the application context of the app container. A new service on every get(); the holder shares
 * only this provider.
 */
public final class ArticleLoaderFactory implements Provider<DeviceService> {

    public static final class SingletonHolder {
        public static final ArticleLoaderFactory instance = new ArticleLoaderFactory();
    }

    @Override
    public DeviceService get() {
        AppContainer container = AppContainer.getInstance();
        Objects.requireNonNull(container, "AppContainer.getInstance()");
        return new DeviceService(container.context);
    }
}
