package combiners;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

/**
 * Pairs the latest values of two sources (combineLatest / zip): first and second become a Pair.
 * Usable with RxJava (apply) and with the R8-named operators (f).
 */
public final class PairCombiner implements BiFunction<Object, Object, Pair<Object, Object>>,
        fo.c_2<Object, Object, Pair<Object, Object>> {
    public static final PairCombiner INSTANCE = new PairCombiner();

    private PairCombiner() {
    }

    @Override
    public Pair<Object, Object> apply(Object first, Object second) {
        return new Pair<>(first, second);
    }

    @Override
    public Pair<Object, Object> f(Object first, Object second) {
        return apply(first, second);
    }
}
