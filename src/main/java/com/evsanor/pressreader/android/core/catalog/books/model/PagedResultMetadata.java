package com.evsanor.pressreader.android.core.catalog.books.model;

import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesResponse;

/** What a paged books answer tells about the whole query: its facets (null when not sent). */
public class PagedResultMetadata {
    public BookSearchAggregatesResponse aggregates;
    /** How many books the whole query found; null when not sent. */
    public Integer totalCount;

    public Integer getTotalCount() {
        return totalCount;
    }

    public BookSearchAggregatesResponse getAggregates() {
        return aggregates;
    }
}
