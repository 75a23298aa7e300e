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
        // A new Application is a new process: drop what an earlier one (a test's) left in static fields.
        AppContainer.instance = null;
        app.auth2.DatabaseHelper.instance = null;
        app.auth2.VersionTracker.instance = null;
        DiHolder.container.component = null;
        di.ComponentHolder.Companion.instance.setComponent(null);
        app.reader.newspaper.CatalogRegistry.services.clear();
        com.evsanor.pressreader.android.core.net.AuthService.clearAll();
        bus.EventBus.INSTANCE.restart();
        // the endpoints an earlier process's get-base-urls named: this one loads its own after registering
        for (endpoints.ApiEndpoints endpoint : endpoints.ApiEndpoints.registry.values()) {
            endpoint.baseUrl = null;
            endpoint.urls.clear();
        }
        AppContainer container = AppContainer.getInstance(this);
        container.createComponents(this);
        // A service signed in (the device's own too) gets its catalog synced (ActionConsumer kind 0 registers its sync).
        app.reader.newspaper.CatalogRegistry.disposables.c(bus.EventBus.INSTANCE.listen(events.LoginEvent.class)
                .k(app.reader.newspaper.ActionConsumer.SYNC_RESULT));
        // the home feed provider is made for this process's current service, as the class makes it when it loads
        app.feed.FeedProviderFactory.current = null;
        app.feed.FeedProviderFactory.factory.create();
        // The hotspot watcher (a sponsored Wi-Fi's status and its notification) runs from the start.
        container.getHotspotManager();
        // The delivery subscriptions read the container's objects into static fields once: bind this process's.
        app.ixnotor.SubscriptionRepository.subscriptionDao = new app.ixnotor.SubscriptionDao(container.databaseHelper);
        app.ixnotor.SubscriptionRepository.serviceManager = container.getServiceManager();
        app.ixnotor.SubscriptionRepository.userSettings = container.getUserSettings();
        serviceLocator = container;
        // The reading views and feeds inject themselves from util.Density's component.
        util.Density.setComponent(new app.component2.ContainerReadingComponent(container));
        // The article screen reads its component (view models, ads, analytics) from this holder.
        di.ArticleComponent.Holder.instance.set(di.DaggerArticleComponent.create(
                new app.component2.ContainerDependencies(container), container.serviceManager));
        // The search and hub screens' graph (AppComponent2), over the container's objects.
        app.component2.AppComponentApi.Holder.component = new app.component2.AppComponent2(new app.component2.ContextModule(false),
                new articles.ArticlePresenter(), new articles.ArticlePresenter(), new articles.ArticlePresenter(),
                new app.component2.ContainerAppComponent(container));
        if (DiHolder.container.component == null) {
            DiHolder.container.component = new DaggerOemComponent(container);
        }
        // The channels the app's notifications are posted on (general, radio, downloads, breaking news).
        app.auth2.NotificationHelper.Companion.createNotificationChannels(this);
        // This process's onboarding controller, listening for sign-ins from the start (each one fetches
        // the account's onboarding status); an earlier one's listening ends.
        app.onboarding.OnboardingStatusController.instance.disposables.dispose();
        app.onboarding.OnboardingStatusController.instance = new app.onboarding.OnboardingStatusController();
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
