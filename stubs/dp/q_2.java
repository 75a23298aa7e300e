// Stand-in for kotlin.collections.CollectionsKt___CollectionsKt under its R8 name (dp.q_2): each R8-named member
// that callers use calls the real function named in its comment.
package dp;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    /** first(Iterable) */
    public static <T> T n1(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }

    /** first(List) */
    public static <T> T o1(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull(Iterable) */
    public static <T> T p1(Iterable<? extends T> iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    /** firstOrNull(List) */
    public static <T> T q1(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** last(List) */
    public static <T> T x1(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    /** joinToString(iterable, separator, prefix, postfix, limit, truncated, transform) with the defaults in `mask` */
    public static <T> String v1(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1<? super T, ? extends CharSequence> transform, int mask) {
        // Bits of `mask` mark the arguments left at their defaults (2 prefix, 4 postfix, 32 transform).
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** plus(Collection, Iterable) */
    public static <T> List<T> C1(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** sortedWith */
    public static <T> List<T> J1(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take */
    public static <T> List<T> K1(Iterable<? extends T> iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    /** toList */
    public static <T> List<T> M1(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList(Iterable) */
    public static <T> List<T> O1(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }
}
