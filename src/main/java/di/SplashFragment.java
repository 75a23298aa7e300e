package di;

import app.component2.AppComponentImpl;

/**
 * Where the app keeps its view-model component (an AppComponentImpl) for views that inject
 * themselves (the web-content layout). component() is null until the Application made it.
 */
public final class SplashFragment {

    public static final Companion Companion = new Companion();

    private SplashFragment() {
    }

    public static final class Companion {
        private static volatile AppComponentImpl component;

        private Companion() {
        }

        public static AppComponentImpl component() {
            return component;
        }

        public static void setComponent(AppComponentImpl appComponent) {
            component = appComponent;
        }
    }
}
