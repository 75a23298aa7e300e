/*
 * Builds the view-model wiring from an ApplicationModule and an AppComponent. Five small Provider
 * classes each forward one AppComponent getter and reject null. The constructor feeds them into
 * switch-style providers, registers seven providers in a map keyed by the class each one yields,
 * and hands that map to a single ViewModelFactory. Nothing here caches what the component returns:
 * each get() on the forwarding providers asks the component again.
 */
package app.component2;

import android.content.Context;

import java.util.Objects;

import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.autotranslateview.AutoTranslateViewModel;
import app.module.ApplicationModule;
import app.navigation.NavigationTarget;
import app.navigation.NavigationTargetFactory;
import app.preferences.LocalPreferences;
import profile.ProfileViewModel;
import app.providers.SwitchProvider;
import readinglist.ReadingListViewModel;
import app.readinglist.ReadingListViewModelFactory;
import app.evlenix.StatsProviderFactory;
import app.settings.AccountManager;
import app.settings.AppConfig;
import app.reading.SubscriptionViewModel;
import app.translation.TranslationViewModel;
import app.translation.TranslationViewModelFactory;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class AppComponentImpl implements Component {

    /**
     * Forwards getContext(). It is shared with preferencesProvider, which pulls a context from it
     * on every get().
     */
    public ContextProvider contextProvider;

    /**
     * Kind 1 of ContextSwitchProvider, so each get() builds a new LocalPreferences from the
     * current context.
     */
    public ContextSwitchProvider preferencesProvider;

    public AppTimerProvider appTimerProvider;

    public StatsProviderFactory subscriptionViewModelProvider;

    public DatabaseProvider databaseProvider;

    public ConfigurationProvider configurationProvider;

    public SwitchProvider autoTranslateViewModelProvider;

    public ServiceManagerProvider serviceManagerProvider;

    public StatsProviderFactory profileViewModelProvider;

    /**
     * Assigned inside the ViewModelFactory construction in the constructor, so it holds the same
     * map the factory was given.
     */
    public pn.c_2 viewModelProviders;

    public Provider<ViewModelFactory> viewModelFactoryProvider;

    /** The app-wide objects that views inject (ads, analytics), from the app container. */
    public final di.ArticleCoreComponent dependencies = new ContainerDependencies(AppContainer.getInstance());

    public AppComponentImpl(ApplicationModule applicationModule, AppComponent appComponent) {
        // Each forwarding provider is kept both in a field and in a local, so the provider built
        // from it next gets the exact instance the field holds.
        ContextProvider contextProvider = this.contextProvider = new ContextProvider(appComponent);
        this.preferencesProvider = new ContextSwitchProvider(applicationModule, contextProvider, 1);
        AppTimerProvider appTimerProvider = this.appTimerProvider = new AppTimerProvider(appComponent);
        this.subscriptionViewModelProvider = new StatsProviderFactory(appTimerProvider, 1);
        DatabaseProvider databaseProvider = this.databaseProvider = new DatabaseProvider(appComponent);
        ConfigurationProvider configurationProvider = this.configurationProvider = new ConfigurationProvider(appComponent);
        this.autoTranslateViewModelProvider = new SwitchProvider(databaseProvider, configurationProvider, 4);
        ServiceManagerProvider serviceManagerProvider = this.serviceManagerProvider = new ServiceManagerProvider(appComponent);
        // All providers must exist before the map below is built, since the map stores these
        // references rather than creating its own.
        this.profileViewModelProvider = new StatsProviderFactory(serviceManagerProvider, 5);
        // Providers keyed by the class they create
        pn.c_2.b_2 builder = new pn.c_2.b_2<>(7);
        builder.b(LocalPreferences.class, this.preferencesProvider);
        // Three entries use shared InstanceHolder.INSTANCE objects instead of providers built in
        // this constructor.
        builder.b(ReadingListViewModel.class, ReadingListViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(SubscriptionViewModel.class, this.subscriptionViewModelProvider);
        builder.b(TranslationViewModel.class, TranslationViewModelFactory.InstanceHolder.INSTANCE);
        builder.b(AutoTranslateViewModel.class, this.autoTranslateViewModelProvider);
        builder.b(NavigationTarget.class, NavigationTargetFactory.InstanceHolder.INSTANCE);
        builder.b(ProfileViewModel.class, this.profileViewModelProvider);
        // InstanceFactory.create wraps the one ViewModelFactory built here, so every get() on that
        // factory returns this same instance. Its constructor receives the map built above.
        this.viewModelFactoryProvider = pn.b_2.b(InstanceFactory.create(new ViewModelFactory(this.viewModelProviders = builder.a())));
    }

    /**
     * Forwards getAppTimer(), whose result backs subscriptionViewModelProvider. The call repeats
     * on every get(), and a null result throws NullPointerException with the component-method
     * message.
     */
    public static final class AppTimerProvider implements Provider {
        public final AppComponent component;

        public AppTimerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            ResourceManager appTimer = this.component.getAppTimer();
            Objects.requireNonNull(appTimer, "Cannot return null from a non-@Nullable component method");
            return appTimer;
        }
    }

    /**
     * Forwards getConfiguration() for autoTranslateViewModelProvider, calling the component anew
     * on each get().
     */
    public static final class ConfigurationProvider implements Provider {
        public final AppComponent component;

        public ConfigurationProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            AppConfig configuration = this.component.getConfiguration();
            Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable component method");
            return configuration;
        }
    }

    /**
     * Forwards getContext() for preferencesProvider; a null context throws NullPointerException
     * before any preferences are built.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent component;

        public ContextProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            Context context = this.component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * Forwards database(), the app.settings.AccountManager paired with the configuration in
     * autoTranslateViewModelProvider.
     */
    public static final class DatabaseProvider implements Provider {
        public final AppComponent component;

        public DatabaseProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            AccountManager database = this.component.database();
            Objects.requireNonNull(database, "Cannot return null from a non-@Nullable component method");
            return database;
        }
    }

    /**
     * Forwards getServiceManager() for profileViewModelProvider, failing with NullPointerException
     * when the component returns null.
     */
    public static final class ServiceManagerProvider implements Provider {
        public final AppComponent component;

        public ServiceManagerProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            ServiceManager serviceManager = this.component.getServiceManager();
            Objects.requireNonNull(serviceManager, "Cannot return null from a non-@Nullable component method");
            return serviceManager;
        }
    }
}
