/*
 * Marker interface: initialValue is an implicit static constant of 0, and Holder offers a settable
 * static instance.
 */
package app.component;

public interface ServiceRegistry {

    static int defaultValue() {
        return 0;
    }

    int initialValue = defaultValue();

    final class Holder {
        public static final Holder INSTANCE = new Holder();
        public static ServiceRegistry instance;
    }

}
