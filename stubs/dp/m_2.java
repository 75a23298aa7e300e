// Stand-in for kotlin.collections.CollectionsKt__IterablesKt under its R8 name (dp.m_2).
package dp;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    /** collectionSizeOrDefault(iterable, 10) (R8 dropped the constant default argument) */
    public static int Z0(Iterable<?> iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
