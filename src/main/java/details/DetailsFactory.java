package details;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

import app.auth2.ServiceManager;
import app.download.PushManager;
import app.settings.AppConfig;

/**
 * Merged provider of three reading bindings over one provider; kind picks the result, each get()
 * builds a new object: 0 the article details controller (the connectivity monitor is checked to
 * exist), 1 the library of the services (see create), 2 the app configuration read from the context.
 */
public final class DetailsFactory implements Provider {
    public final Provider dependency;
    public final int kind;

    public DetailsFactory(Provider dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    public static DetailsFactory create(Provider serviceManager) {
        return new DetailsFactory(serviceManager, 1);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(this.dependency.get(), "connectivityMonitor");
                return new ArticleDetailsController();
            case 1: {
                ServiceManager serviceManager = (ServiceManager) this.dependency.get();
                Objects.requireNonNull(serviceManager, "serviceManager");
                return new PushManager(serviceManager);
            }
            case 2: {
                Context context = (Context) this.dependency.get();
                Objects.requireNonNull(context, "context");
                return new AppConfig(context);
            }
            default:
                throw new IllegalStateException("DetailsFactory: no binding of kind " + this.kind);
        }
    }
}
