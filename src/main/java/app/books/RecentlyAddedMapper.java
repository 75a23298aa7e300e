/*
 * Second step of the featured-books fallback. It judges the justadded page, and when that page
 * holds fewer than limit books it queries limit newreleases books with the default filter and
 * hands RecentlyReleasedMapper the result. Otherwise it passes the page on.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.List;

import booklists.BookListType;
import io.reactivex.Single;
import app.reader.newspaper.NewspaperFilters;
import io.reactivex.functions.Function;
import pp.Intrinsics;
import util.OrderingUtils;

public final class RecentlyAddedMapper implements Function {
    public final int limit;
    public final BookRepository repository;

    public RecentlyAddedMapper(int i, BookRepository bookRepository) {
        this.limit = i;
        this.repository = bookRepository;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.limit;
        BookRepository bookRepository = this.repository;
        BookPagedResult bookPagedResult = (BookPagedResult) obj;
        Intrinsics.f(bookRepository, "this$0");
        Intrinsics.f(bookPagedResult, "recentlyAdded");
        List<Book> books = bookPagedResult.getBooks();
        // A null book list counts as 0. Example: with limit 20, a page of 20 justadded books is
        // returned as is; a page of 5 triggers the newreleases query.
        if ((books != null ? books.size() : 0) < i) {
            return bookRepository.queryBooks(i, null, NewspaperFilters.defaultFilter(), OrderingUtils.listOf(BookListType.newreleases)).o(new RecentlyReleasedMapper(i));
        }
        return Single.just(bookPagedResult);
    }
}
