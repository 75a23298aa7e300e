// Stand-in for io.reactivex.functions.Predicate under the readable alias app.listeners.Matcher (matches = test).
package app.listeners;

import io.reactivex.functions.Predicate;

public interface Matcher<T> extends Predicate<T> {
    boolean matches(T value) throws Exception;

    @Override
    default boolean test(T value) throws Exception {
        return matches(value);
    }
}
