/*
 * Maps the availability flag from checkBooksAvailable to the first featured page. When books are
 * available it fetches count books for featuredFilter with no query text. Otherwise it answers at
 * once, without any request.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import pp.Intrinsics;

public final class BooksAvailabilityMapper implements Function {
    public final BookRepository repository;
    public final NewspaperFilter featuredFilter;
    /**
     * The page size for the featured fetch is fixed at 20.
     */
    public final int count = 20;

    public BooksAvailabilityMapper(BookRepository bookRepository, NewspaperFilter newspaperFilter) {
        this.repository = bookRepository;
        this.featuredFilter = newspaperFilter;
    }

    @Override
    public final Object apply(Object obj) {
        BookRepository bookRepository = this.repository;
        NewspaperFilter newspaperFilter = this.featuredFilter;
        int i = this.count;
        Boolean bool = (Boolean) obj;
        Intrinsics.f(bookRepository, "this$0");
        Intrinsics.f(newspaperFilter, "$featuredFilter");
        Intrinsics.f(bool, "isBooksAvailable");
        if (bool.booleanValue()) {
            return bookRepository.fetchBooks(newspaperFilter, null, i);
        }
        // This is the same null-argument BookPagedResult that UnsupportedBookDataSource returns
        // from fetchBooks.
        return Single.just(new BookPagedResult(null, null, null, 7, null));
    }
}
