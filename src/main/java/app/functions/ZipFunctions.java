package app.functions;

import kotlin.Pair;

/**
 * Joins the results of two Singles into one pair (first, second); used to carry the thumbnail url
 * together with the library items.
 */
public final class ZipFunctions implements fo.c_2<Object, Object, Pair<Object, Object>> {
    public static final ZipFunctions INSTANCE = new ZipFunctions();

    private ZipFunctions() {
    }

    @Override
    public Pair<Object, Object> f(Object first, Object second) {
        return new Pair<>(first, second);
    }
}
