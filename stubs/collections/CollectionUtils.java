// Stand-in for kotlin.collections.CollectionsKt's collectionSizeOrDefault under the alias
// collections.CollectionUtils (sizeOf); hands on to the Kotlin stdlib.
package collections;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The size of a collection, or 10 for any other iterable (collectionSizeOrDefault(it, 10)). */
    public static int sizeOf(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
