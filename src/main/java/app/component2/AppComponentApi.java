/*
 * Gives global access to the app component. get() reads the static Holder.component, which must be
 * assigned first; otherwise getComponent reports it through Checks.uninitialized.
 */
package app.component2;

import checks.Checks;

public interface AppComponentApi {
    int version = initVersion();

    static int initVersion() {
        return 0;
    }

    /** The component held in Holder (see Holder.getComponent). */
    static AppComponentApi get() {
        return Holder.INSTANCE.getComponent();
    }

    final class Holder {
        public static AppComponentApi component;

        public static final Holder INSTANCE = new Holder();

        public final AppComponentApi getComponent() {
            AppComponentApi component = Holder.component;
            if (component == null) {
                Checks.uninitialized("component");
                // Throwing null raises a NullPointerException if Checks.uninitialized returns
                // normally.
                throw null;
            }
            return component;
        }
    }
}
