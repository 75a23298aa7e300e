// Stand-in for the readable alias util.OrderingUtils of Kotlin's collection builders (kotlin.collections.CollectionsKt); hands on to them.
package util;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OrderingUtils {
    private OrderingUtils() {
    }

    /** CollectionsKt.listOf(element): a one-element read-only list. */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
