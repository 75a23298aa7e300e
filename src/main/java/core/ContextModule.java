package core;

import android.content.Context;

import app.auth2.ServiceManager;
import app.component2.AppModule;

import community.CommentDraftStore;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Merged provider of the app component's module bindings; kind picks the result:
 * 2 a new comment draft store over the scoped ServiceManager, 4 the application context of the
 * AppModule. The statics are the module's plain provide methods.
 */
public final class ContextModule implements Provider {
    public final Object dependency;
    public final int kind;

    public ContextModule(Object dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2: {
                ServiceManager serviceManager = (ServiceManager) ((Provider) this.dependency).get();
                Objects.requireNonNull(serviceManager, "serviceManager");
                return new CommentDraftStore(serviceManager);
            }
            case 4:
                return provideContext((AppModule) this.dependency);
            default:
                throw new IllegalStateException("ContextModule: no binding of kind " + this.kind);
        }
    }

    /** The application context the AppModule holds. */
    public static Context provideContext(AppModule module) {
        Objects.requireNonNull(module);
        Context context = module.provideContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }

    /** The user repository binding: the repository the given factory builds (a bound alias, not a new object). */
    public static Provider provideUserRepository(Provider repositoryFactory) {
        return Objects.requireNonNull(repositoryFactory);
    }
}
