// Stand-in for kotlin.collections.EmptyList under the invented alias collections.EmptyLists: EMPTY is
// EmptyList.INSTANCE.
package collections;

import java.util.List;
import kotlin.collections.EmptyList;

public final class EmptyLists {
    /** EmptyList.INSTANCE */
    public static final List EMPTY = EmptyList.INSTANCE;

    private EmptyLists() {
    }
}
