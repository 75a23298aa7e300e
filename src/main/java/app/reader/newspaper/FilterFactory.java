package app.reader.newspaper;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/**
 * Catalog filters made from a list of the books catalog (NewspaperFilter.Params: all, featured,
 * just added, new releases). A filter with such params is a books filter (issue type Book); without
 * params it is the catalog's default filter.
 */
public final class FilterFactory {
    private FilterFactory() {
    }

    /**
     * The filter of the list params names. defaults is the Kotlin default-arguments mask of the
     * remaining settings; every caller leaves them at their defaults (the default filter's).
     */
    public static NewspaperFilter create(NewspaperFilter.Params params, int defaults) {
        NewspaperFilter filter = NewspaperFilters.createDefault();
        if (params != null) {
            filter.params = params;
            filter.issueType = IssueInfo.Type.Book;
        }
        return filter;
    }

    public static NewspaperFilter create() {
        return NewspaperFilters.create();
    }

    public static NewspaperFilter createFilter() {
        return NewspaperFilters.create();
    }

    public static NewspaperFilter defaultFilter() {
        return NewspaperFilters.defaultFilter();
    }
}
