package sorting;

import java.util.Comparator;

/**
 * Orders values by their natural order (Comparable), otherwise by their text ignoring case;
 * nulls go last.
 */
public final class SortComparator implements Comparator<Object> {
    public static final SortComparator DEFAULT = new SortComparator();

    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object first, Object second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        if (first instanceof Comparable && first.getClass().isInstance(second)) {
            return ((Comparable<Object>) first).compareTo(second);
        }
        return String.valueOf(first).compareToIgnoreCase(String.valueOf(second));
    }
}
