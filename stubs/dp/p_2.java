// Stand-in for kotlin.collections.CollectionsKt___CollectionsJvmKt under its R8 name (dp.p_2).
package dp;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class p_2 {
    private p_2() {
    }

    /** filterIsInstance(Iterable, Class) */
    public static <R> List<R> e1(Iterable<?> iterable, Class<R> klass) {
        return CollectionsKt.filterIsInstance(iterable, klass);
    }
}
