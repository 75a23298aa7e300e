// Stand-in for io.reactivex.functions.BiFunction under the readable alias app.listeners.Combiner (combine = apply).
package app.listeners;

import io.reactivex.functions.BiFunction;

public interface Combiner<T1, T2, R> extends BiFunction<T1, T2, R> {
    R combine(T1 value, T2 value2) throws Exception;

    @Override
    default R apply(T1 value, T2 value2) throws Exception {
        return combine(value, value2);
    }
}
