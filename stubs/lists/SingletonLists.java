// Stand-in for kotlin.collections.CollectionsKt.listOf(element) (R8 alias SingletonLists); hands on to the Kotlin stdlib.
package lists;

import java.util.List;

public final class SingletonLists {
    private SingletonLists() {
    }

    public static <T> List<T> of(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
