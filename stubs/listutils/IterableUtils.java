// Stand-in for kotlin.collections.CollectionsKt iterable helpers (R8 alias IterableUtils); hands on to the Kotlin stdlib.
package listutils;

public final class IterableUtils {
    private IterableUtils() {
    }

    /** The size of a collection, or 10 for any other iterable (Kotlin's collectionSizeOrDefault(it, 10)). */
    public static int sizeOrDefault(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static <T> boolean contains(Iterable<? extends T> iterable, T element) {
        return kotlin.collections.CollectionsKt.contains(iterable, element);
    }
}
