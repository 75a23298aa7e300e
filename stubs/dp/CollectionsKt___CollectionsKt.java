// Stand-in for kotlin.collections.CollectionsKt___CollectionsKt under the alias dp.CollectionsKt___CollectionsKt
// (the callers use its R8 member name n1).
package dp;

import kotlin.collections.CollectionsKt;

public final class CollectionsKt___CollectionsKt {
    private CollectionsKt___CollectionsKt() {
    }

    /** first(Iterable) */
    public static <T> T n1(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }
}
