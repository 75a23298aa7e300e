package sorting;

import java.util.Comparator;

import id.Subscription;

/** The orders lists of the user's subscriptions are shown in. */
public final class SortOrder {
    private SortOrder() {
    }

    /** By title, ignoring case; subscriptions without a title go last. */
    public static final Comparator<Subscription> DEFAULT = (a, b) -> {
        if (a.title == null || b.title == null) {
            return a.title == null ? (b.title == null ? 0 : 1) : -1;
        }
        return String.CASE_INSENSITIVE_ORDER.compare(a.title, b.title);
    };
}
