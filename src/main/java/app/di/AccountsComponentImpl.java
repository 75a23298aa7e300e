package app.di;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import app.account3.NotificationSettingsViewModel;
import app.analytics.firebase.AnalyticsTracker;
import app.component2.AppContainer;
import app.notifications.PushNotificationsManager;

/**
 * The account screens' component: the factory of their view models and the core services they
 * take from the app container.
 */
public final class AccountsComponentImpl implements AccountsComponent {
    public final Core coreComponent;
    public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public AccountsComponentImpl(AppContainer container) {
        this.coreComponent = new Core(new PushNotificationsManager());
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == NotificationSettingsViewModel.class) {
                    AnalyticsTracker tracker = container.crashReporter != null ? container.crashReporter : new AnalyticsTracker();
                    return (T) new NotificationSettingsViewModel(container.getServiceManager(), tracker);
                }
                throw new IllegalArgumentException("No account view model " + modelClass.getName());
            }
        };
        this.viewModelFactoryProvider = () -> factory;
    }

    /** The core services the account screens use. */
    public static final class Core {
        private final PushNotificationsManager pushNotificationsManager;

        Core(PushNotificationsManager pushNotificationsManager) {
            this.pushNotificationsManager = pushNotificationsManager;
        }

        public PushNotificationsManager pushNotificationsManager() {
            return this.pushNotificationsManager;
        }
    }
}
