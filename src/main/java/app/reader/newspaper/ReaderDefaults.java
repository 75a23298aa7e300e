package app.reader.newspaper;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** Defaults of the catalog screens. */
public final class ReaderDefaults {
    private ReaderDefaults() {
    }

    /** The filter a screen starts with: all titles, by title. */
    public static NewspaperFilter defaultFilter() {
        NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All);
        filter.setSort(NewspaperFilter.Sort.Title);
        return filter;
    }
}
