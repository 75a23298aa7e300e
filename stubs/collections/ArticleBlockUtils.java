// Stand-in for kotlin.collections.CollectionsKt under the alias collections.ArticleBlockUtils
// (the members the callers use: first of a list or any iterable, plus).
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArticleBlockUtils {
    private ArticleBlockUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T first(Iterable<? extends T> items) {
        return CollectionsKt.first(items);
    }

    public static <T> List<T> plus(java.util.Collection<? extends T> items, Iterable<? extends T> more) {
        return CollectionsKt.plus(items, more);
    }
}
