package functions;

import kotlin.Pair;

/**
 * Zips two results into one pair, first with first, second with second.
 */
public final class PairZipper implements fo.c_2<Object, Object, Pair<Object, Object>> {
    public static final PairZipper INSTANCE = new PairZipper();

    @Override
    public final Pair<Object, Object> f(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
