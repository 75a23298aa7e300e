package resources;

import java.util.Objects;

import javax.inject.Provider;

import app.auth2.ServiceManager;

/**
 * Merged provider of the resource downloader binding; kind 0 builds the downloader of the
 * services' resources (context and account settings are checked to exist), anew on each get().
 */
public final class ResourceUrlDownloaderFactory implements Provider {
    public final Provider contextProvider;
    public final Provider accountManagerProvider;
    public final Provider serviceManagerProvider;
    public final int kind;

    public ResourceUrlDownloaderFactory(Provider contextProvider, Provider accountManagerProvider, Provider serviceManagerProvider, int kind) {
        this.contextProvider = contextProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Objects.requireNonNull(contextProvider.get(), "context");
                Objects.requireNonNull(accountManagerProvider.get(), "generalInfo");
                ServiceManager serviceManager = (ServiceManager) serviceManagerProvider.get();
                Objects.requireNonNull(serviceManager, "serviceManager");
                return new ResourceUrlDownloader(serviceManager);
            }
            default:
                throw new IllegalStateException("ResourceUrlDownloaderFactory: no binding of kind " + this.kind);
        }
    }
}
