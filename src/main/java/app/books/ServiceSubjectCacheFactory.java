package app.books;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.auth2.ServiceManager;

/**
 * Merged provider of the service cache binding; kind 0 builds the cache of the services' subjects
 * over the app context and the ServiceManager, anew on each get() (AppComponent scopes it).
 */
public final class ServiceSubjectCacheFactory implements Provider {
    public final Provider contextProvider;
    public final Provider serviceManagerProvider;
    public final int kind;

    public ServiceSubjectCacheFactory(Provider contextProvider, Provider serviceManagerProvider, int kind) {
        this.contextProvider = contextProvider;
        this.serviceManagerProvider = serviceManagerProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.contextProvider.get();
                ServiceManager serviceManager = (ServiceManager) this.serviceManagerProvider.get();
                Objects.requireNonNull(context, "context");
                Objects.requireNonNull(serviceManager, "serviceManager");
                return new ServiceSubjectCache(context, serviceManager);
            }
            default:
                throw new IllegalStateException("ServiceSubjectCacheFactory: no binding of kind " + this.kind);
        }
    }
}
