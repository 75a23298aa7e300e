package app.reader.newspaper;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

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
}
