package util;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Small list helpers. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A new list of the first list's items followed by the second's. */
    public static <T> List<T> plus(Collection<? extends T> first, Collection<? extends T> second) {
        List<T> result = new ArrayList<>(first);
        result.addAll(second);
        return result;
    }

    public static <T> void sortWith(List<T> list, Comparator<? super T> comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }

    /** Compares two values that may be null; null sorts first. */
    public static <T extends Comparable<? super T>> int compareValues(T first, T second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * Whether any of the bundles matches one of the keys: with byCid a bundle matches when one of
     * its titles (cids) is among them, otherwise when its id is.
     */
    public static boolean containsAny(List<Bundle> bundles, Collection<String> keys, boolean byCid) {
        if (bundles == null || keys == null || keys.isEmpty()) {
            return false;
        }
        for (Bundle bundle : bundles) {
            if (!byCid) {
                if (keys.contains(bundle.id)) {
                    return true;
                }
                continue;
            }
            for (String cid : bundle.getCids()) {
                if (keys.contains(cid)) {
                    return true;
                }
            }
        }
        return false;
    }
}
