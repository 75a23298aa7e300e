// Stand-in for kotlin.collections.EmptyMap (private in the stdlib) under the alias dp.EmptyMap: INSTANCE is the
// stdlib's empty map, emptyMap().
package dp;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class EmptyMap {
    /** EmptyMap (emptyMap()) */
    public static final Map INSTANCE = MapsKt.emptyMap();

    private EmptyMap() {
    }
}
