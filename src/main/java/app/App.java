package app;

import android.app.Application;
import android.content.res.Resources;

import app.auth2.ServiceManager;
import app.component2.AppContainer;
import app.settings.AppConfig;
import di.DaggerOemComponent;
import di.DiHolder;

/**
 * The Application the manifest names: it makes the app container (logging, crash handler,
 * receivers, API hosts) and its objects, and the component that Main reads through DiHolder.
 */
public class App extends Application {

    private static App instance;

    /** The app's resources, for code that has no Context at hand. */
    public Resources resources;

    public static App get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        resources = getResources();
        AppContainer container = AppContainer.getInstance(this);
        container.createComponents(this);
        serviceLocator = container;
        // The reading views and feeds inject themselves from util.Density's component.
        util.Density.setComponent(new app.component2.ContainerReadingComponent(container));
        // The article screen reads its component (view models, ads, analytics) from this holder.
        di.ArticleComponent.Holder.instance.set(di.DaggerArticleComponent.create(
                new app.component2.ContainerDependencies(container), container.serviceManager));
        if (DiHolder.container.component == null) {
            DiHolder.container.component = new DaggerOemComponent(container);
        }
    }

    /** The app container, for screens that look their objects up (autoTranslationRepository, ...). */
    public AppContainer serviceLocator;

    public ServiceManager getServiceManager() {
        return AppContainer.getInstance().serviceManager;
    }

    public AppConfig getConfiguration() {
        return AppContainer.getInstance().appConfig;
    }

    /** The app's navigation controller, which opens the sign-in screens on a router. */
    public app.navigation.Router getRouter() {
        return AppContainer.getInstance().getRouter();
    }
}
