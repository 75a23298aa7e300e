// Stand-in for kotlin.collections.CollectionsKt under the alias core.CoreUtils: listOf only.
package core;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CoreUtils {
    private CoreUtils() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
