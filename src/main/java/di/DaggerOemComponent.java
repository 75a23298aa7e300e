package di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.analytics.firebase.AnalyticsTracker;
import app.auth2.ServiceManager;
import app.component2.AppContainer;
import app.download.PushManager;
import app.settings.AccountManager;
import app.settings.AppConfig;
import app.settings.UserSettings;
import main.MainViewModel;
import resources.ResourceUrlDownloader;

/**
 * The objects the main activity is given, taken from the app container: the view-model factory,
 * the analytics tracker, the library catalog (PushManager) and the settings.
 */
public final class DaggerOemComponent {

    public final AppContainer container;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    public final Provider<AnalyticsTracker> eventTrackerProvider;
    public final Provider<PushManager> pushManagerProvider;
    public final Settings settings;
    private AnalyticsTracker analyticsTracker;

    public DaggerOemComponent(AppContainer container) {
        this.container = container;
        final ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass.isAssignableFrom(MainViewModel.class)) {
                    return (T) new MainViewModel(container.appConfig, container.userSettings, container.serviceManager);
                }
                throw new IllegalArgumentException("Unknown view model " + modelClass.getName());
            }
        };
        this.viewModelFactoryProvider = () -> factory;
        this.eventTrackerProvider = this::analyticsTracker;
        this.pushManagerProvider = () -> container.issueProvider.get();
        this.settings = new Settings();
    }

    /** The app's one tracker (the container's; made here only when the container has none yet). */
    private synchronized AnalyticsTracker analyticsTracker() {
        if (analyticsTracker == null) {
            analyticsTracker = container.crashReporter != null ? container.crashReporter : new AnalyticsTracker();
        }
        return analyticsTracker;
    }

    public final class Settings {
        public UserSettings userSettings() {
            return container.userSettings;
        }

        public AppConfig appConfig() {
            return container.appConfig;
        }

        public AppConfig.OemBuildParams oemConfig() {
            return container.appConfig.oemBuildParams;
        }

        public ResourceUrlDownloader resourceUrlDownloader() {
            return container.articleProvider.get();
        }

        public AnalyticsTracker analyticsTracker() {
            return DaggerOemComponent.this.analyticsTracker();
        }

        public ServiceManager serviceManager() {
            return container.serviceManager;
        }

        public AccountManager accountManager() {
            return container.accountManager;
        }
    }
}
