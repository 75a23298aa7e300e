// Stand-in for kotlin.collections.ArraysKt___ArraysJvmKt under its R8 name (dp.i_2).
package dp;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class i_2 {
    private i_2() {
    }

    /** asList(T[]) */
    public static <T> List<T> P(T[] array) {
        return ArraysKt.asList(array);
    }
}
