package app.reader.newspaper;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.Newspaper;

/** The catalog filters the screens start from. */
public final class NewspaperFilters {
    private NewspaperFilters() {
    }

    /** All titles, by title. */
    public static NewspaperFilter createDefault() {
        return ReaderDefaults.defaultFilter();
    }

    public static NewspaperFilter create() {
        return createDefault();
    }

    public static NewspaperFilter defaultFilter() {
        return createDefault();
    }

    /** The newspapers, in the given order. */
    public static NewspaperFilter createNewspaperFilter(NewspaperFilter.Sort sort) {
        NewspaperFilter filter = createDefault();
        filter.category = NewspaperFilter.Category.Newspapers;
        filter.setSort(sort);
        return filter;
    }

    /** The magazines, in the given order. */
    public static NewspaperFilter createMagazineFilter(NewspaperFilter.Sort sort) {
        NewspaperFilter filter = createDefault();
        filter.category = NewspaperFilter.Category.Magazines;
        filter.setSort(sort);
        return filter;
    }

    /**
     * The titles in the given order (title A-Z, newest issue, catalog order or most read first);
     * descending turns the order around. The list given is left as it is.
     */
    public static List<Newspaper> sort(List<Newspaper> newspapers, NewspaperFilter.SortOrder order, boolean descending) {
        Comparator<Newspaper> comparator;
        switch (order == null ? NewspaperFilter.SortOrder.Title : order) {
            case Date:
                comparator = (a, b) -> compareDates(b.issueDate, a.issueDate);
                break;
            case Order:
                comparator = (a, b) -> Integer.compare(a.sortOrder, b.sortOrder);
                break;
            case Rate:
                comparator = (a, b) -> Integer.compare(b.rate, a.rate);
                break;
            default:
                comparator = (a, b) -> String.CASE_INSENSITIVE_ORDER.compare(a.title == null ? "" : a.title, b.title == null ? "" : b.title);
                break;
        }
        List<Newspaper> sorted = new ArrayList<>(newspapers);
        Collections.sort(sorted, descending ? comparator.reversed() : comparator);
        return sorted;
    }

    /** The titles arranged for a short list: most read first (mask bit 2 leaves order at Rate). */
    public static List<Newspaper> arrange(List<Newspaper> newspapers, NewspaperFilter.SortOrder order, int mask) {
        if ((mask & 2) != 0 || order == null) {
            order = NewspaperFilter.SortOrder.Rate;
        }
        return sort(newspapers, order, false);
    }

    /** The titles of the given country first, each group in its order; no country leaves the list as it is. */
    public static List<Newspaper> promoteLocal(List<Newspaper> newspapers, String countryCode) {
        if (countryCode == null || countryCode.isEmpty()) {
            return newspapers;
        }
        List<Newspaper> local = new ArrayList<>();
        List<Newspaper> others = new ArrayList<>();
        for (Newspaper newspaper : newspapers) {
            (countryCode.equalsIgnoreCase(newspaper.country) ? local : others).add(newspaper);
        }
        local.addAll(others);
        return local;
    }

    private static int compareDates(java.util.Date a, java.util.Date b) {
        if (a == null) {
            return b == null ? 0 : 1;
        }
        return b == null ? -1 : a.compareTo(b);
    }
}
