// Stand-in for kotlin.collections.ArraysKt___ArraysKt under its R8 name (dp.j_2).
package dp;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class j_2 {
    private j_2() {
    }

    /** toList(T[]) */
    public static <T> List<T> l0(T[] array) {
        return ArraysKt.toList(array);
    }
}
