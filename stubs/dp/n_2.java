// Stand-in for kotlin.collections.CollectionsKt__MutableCollectionsJVMKt under its R8 name (dp.n_2).
package dp;

import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    /** sortWith */
    public static <T> void b1(List<T> list, Comparator<? super T> comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
