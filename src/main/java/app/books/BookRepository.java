package app.books;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.Collections;
import java.util.List;

import app.reader.newspaper.NewspaperFilters;
import booklists.BookListType;
import localdata.BooksLocalSource;

/**
 * The books catalog for the catalog screens: pages of the curated lists from the books service
 * (BooksApi), with the device cache (BooksLocalSource) beside it. The featured page falls back to
 * the just-added and then the new-releases list when it has too few books (FeaturedBooksMapper,
 * RecentlyAddedMapper, RecentlyReleasedMapper).
 */
public class BookRepository {
    public final BooksApi api;
    public final BooksLocalSource localSource;

    public BookRepository(BooksApi api, BooksLocalSource localSource) {
        this.api = api;
        this.localSource = localSource;
    }

    /**
     * One page of the given lists, narrowed by the filter's category, country and region ids. A
     * non-null start fetches the page after that cursor and ignores the filter and the lists.
     */
    public co.v_2<BookPagedResult> queryBooks(int size, String start, NewspaperFilter filter, List<BookListType> lists) {
        if (start != null) {
            return api.getBooksPage(size, start);
        }
        NewspaperFilter.Params params = filter != null ? filter.params : null;
        return api.getBooks(size, null,
                params != null ? ids(params.idValue) : null,
                params != null ? ids(params.countryId) : null,
                params != null ? ids(params.regionId) : null,
                null, null, lists);
    }

    private static List<Integer> ids(String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return Collections.singletonList(Integer.valueOf(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The featured page of size books, topped up from the other lists when too short. */
    public co.v_2<BookPagedResult> fetchBooks(NewspaperFilter filter, String start, int size) {
        return queryBooks(size, start, filter, Collections.singletonList(BookListType.featured))
                .o(new FeaturedBooksMapper(size, this));
    }

    /** True when the books service lists at least one book; a failed request counts as none. */
    public co.v_2<Boolean> checkBooksAvailable() {
        return api.getBooks(0)
                .t(result -> result.metadata != null && result.metadata.total != null && result.metadata.total > 0)
                .w(error -> Boolean.FALSE);
    }

    /** The featured books, or an empty page when the service has no books. */
    public co.v_2<BookPagedResult> loadFeatured() {
        return checkBooksAvailable().o(new BooksAvailabilityMapper(this, NewspaperFilters.defaultFilter()));
    }
}
