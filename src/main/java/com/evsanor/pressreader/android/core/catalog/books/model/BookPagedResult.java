package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.ArrayList;
import java.util.List;

/** One page of books from the books service, with the token of the next page (null on the last). */
public class BookPagedResult {
    public final List<Book> items;
    public final String next;
    /** The totals of the whole query; null when the service sent none. */
    public Metadata metadata;

    public static class Metadata extends PagedResultMetadata {
        /** Books matching the query over all pages. */
        public final Integer total;

        public Metadata(Integer total) {
            this.total = total;
        }
    }

    public BookPagedResult() {
        this(null, null);
    }

    public BookPagedResult(List<Book> items, String next) {
        this.items = items != null ? items : new ArrayList<Book>();
        this.next = next;
    }

    /** Kotlin default form: a set mask bit leaves that argument at its default. */
    public BookPagedResult(List<Book> items, String next, Object unused, int mask, Object marker) {
        this((mask & 1) != 0 ? null : items, (mask & 2) != 0 ? null : next);
    }

    /** The totals and facets of the whole query; null when the service sent none. */
    public Metadata getMetadata() {
        return this.metadata;
    }

    public List<Book> getItems() {
        return this.items;
    }

    public List<Book> getBooks() {
        return this.items;
    }

    public List<Book> books() {
        return this.items;
    }

    public String getNext() {
        return this.next;
    }

    public String getNextPage() {
        return this.next;
    }

    public String nextPageToken() {
        return this.next;
    }
}
