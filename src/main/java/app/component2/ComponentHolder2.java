/*
 * Keeps one static, assignable ComponentHolder2 reference in Instance.component; it stays null
 * until code assigns it.
 */
package app.component2;

public interface ComponentHolder2 {

    final class Instance {
        public static ComponentHolder2 component;

        public static final Instance INSTANCE = new Instance();
    }
}
