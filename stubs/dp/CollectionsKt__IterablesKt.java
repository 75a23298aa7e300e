// Stand-in for kotlin.collections.CollectionsKt__IterablesKt under the alias dp.CollectionsKt__IterablesKt
// (the callers use its R8 member name Z0).
package dp;

import kotlin.collections.CollectionsKt;

public final class CollectionsKt__IterablesKt {
    private CollectionsKt__IterablesKt() {
    }

    /** collectionSizeOrDefault(iterable, 10) (R8 dropped the constant default argument) */
    public static int Z0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
