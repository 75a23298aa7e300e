// Stand-in for kotlin.collections.EmptyList under its R8 name (dp.s_2): `b` is EmptyList.INSTANCE.
package dp;

import java.util.List;
import kotlin.collections.EmptyList;

public final class s_2 {
    /** EmptyList.INSTANCE */
    public static final List b = EmptyList.INSTANCE;

    private s_2() {
    }
}
