// Stand-in for kotlin.collections.CollectionsKt.mutableListOf under the alias listutils.Lists;
// hands on to the Kotlin stdlib.
package listutils;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... elements) {
        return kotlin.collections.CollectionsKt.mutableListOf(elements);
    }
}
