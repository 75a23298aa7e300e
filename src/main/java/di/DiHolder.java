package di;

/** Where the Application leaves the component that activities read their objects from. */
public final class DiHolder {

    public static final Container container = new Container();

    private DiHolder() {
    }

    public static final class Container {
        /** The component (a DaggerOemComponent); null until Application.onCreate has run. */
        public volatile Object component;
    }
}
