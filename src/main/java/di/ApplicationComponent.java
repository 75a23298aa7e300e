package di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import account.details.HomeViewModel;
import app.analytics.firebase.AnalyticsTracker;
import app.component2.AppContainer;
import app.config.ClientConfigRepository;
import app.di.GetAuthUrlUseCase;
import app.settings.AppConfig;
import images.ImageLoader;

/**
 * The objects the account screens are given (view-model factory, image loader and the core
 * objects), all taken from the app container.
 */
public final class ApplicationComponent {

    public final AppContainer container;
    public final Core coreComponent;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<ImageLoader> imageLoaderProvider;

    public ApplicationComponent(AppContainer container) {
        this.container = container;
        this.coreComponent = new Core(container);
        final ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass.isAssignableFrom(HomeViewModel.class)) {
                    return (T) new HomeViewModel(container.getAuthorizationManager(), container.appConfig,
                            container.crashReporter, new GetAuthUrlUseCase(), new ClientConfigRepository());
                }
                if (modelClass.isAssignableFrom(app.bundles.BundlePurchaseViewModel.class)) {
                    return (T) new app.bundles.BundlePurchaseViewModelFactory(
                            () -> new catalog.loaders.BundleRepository(container.context, container.getServiceSubjectCache()),
                            container::getResourceManager, container::getServiceSubjectCache).get();
                }
                throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
            }
        };
        this.viewModelFactoryProvider = () -> factory;
        this.imageLoaderProvider = () -> ImageLoader.INSTANCE;
    }

    /** The app-wide objects the screens read directly. */
    public static final class Core {
        private final AppContainer container;

        Core(AppContainer container) {
            this.container = container;
        }

        public Context appContext() {
            return container.context;
        }

        public AnalyticsTracker getAnalyticsTracker() {
            return container.crashReporter;
        }

        public AppConfig getAppConfiguration() {
            return container.appConfig;
        }
    }
}
