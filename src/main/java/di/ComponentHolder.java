package di;

import app.component2.AppContainer;

/** Holds the application component; makes it from the app container on first use. */
public final class ComponentHolder {

    public static final Companion Companion = new Companion();

    private volatile Object component;

    /** The component (an ApplicationComponent); made from the container the Application made. */
    public synchronized Object getComponent() {
        if (component == null) {
            AppContainer container = AppContainer.getInstance();
            if (container == null) {
                throw new IllegalStateException("The app container is not made yet");
            }
            component = new ApplicationComponent(container);
        }
        return component;
    }

    public synchronized void setComponent(Object component) {
        this.component = component;
    }

    public static Object getApplicationComponent() {
        return Companion.instance.getComponent();
    }

    public static final class Companion {
        public final ComponentHolder instance = new ComponentHolder();

        private Companion() {
        }
    }
}
