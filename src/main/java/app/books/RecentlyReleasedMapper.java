/*
 * Last step of the featured-books fallback. A newreleases page with at least limit books passes
 * through; any shorter page becomes the null-argument BookPagedResult.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import pp.Intrinsics;

public final class RecentlyReleasedMapper implements Function {
    public final int limit;

    public RecentlyReleasedMapper(int i) {
        this.limit = i;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.limit;
        BookPagedResult bookPagedResult = (BookPagedResult) obj;
        Intrinsics.f(bookPagedResult, "recentlyReleased");
        List<Book> books = bookPagedResult.getBooks();
        // Example: with limit 20, a page of 20 books is kept and a page of 19 is replaced; a null
        // list counts as 0.
        if ((books != null ? books.size() : 0) >= i) {
            return Single.just(bookPagedResult);
        }
        return Single.just(new BookPagedResult(null, null, null, 7, null));
    }
}
