// Stand-in for kotlin.collections.CollectionsKt__MutableCollectionsKt under its R8 name (dp.o_2).
package dp;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    /** addAll(Collection, Iterable) */
    public static <T> boolean d1(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
