package di;

import app.component2.AppContainer;

/** Holds the app's screen component (a di.AppComponentImpl), made once from the app container. */
public final class AppServices {

    private AppServices() {
    }

    /** The app container (configuration, services, ...). */
    public static AppContainer getInstance() {
        return AppContainer.getInstance();
    }

    public static final class Provider {
        private static volatile AppComponentImpl component;

        private Provider() {
        }

        public static synchronized Object components() {
            if (component == null) {
                AppContainer container = AppContainer.getInstance();
                if (container == null) {
                    throw new IllegalStateException("The app container is not made yet");
                }
                component = new AppComponentImpl(container);
            }
            return component;
        }
    }
}
