// Stand-in for kotlin.collections.EmptyList (R8 alias EmptyItems): its one shared empty list; hands on to the Kotlin stdlib.
package lists;

import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
