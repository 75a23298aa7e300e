package di;

/** Where screens find the app's screen component (a di.AppComponentImpl). */
public final class Components {

    private Components() {
    }

    public static final class Holder {
        private Holder() {
        }

        /** The component; made from the app container on first use. */
        public static Object component() {
            return AppServices.Provider.components();
        }
    }
}
