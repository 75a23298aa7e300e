/*
 * Runs as the success side effect of a fresh book request in CachedBooksMapper. It receives the
 * fetched page together with the repository and filter it was built with. It then requires the
 * repository's localSource to be non-null; a null localSource throws NullPointerException, which
 * fails the stream.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.Objects;

import io.reactivex.functions.Consumer;
import localdata.BooksLocalSource;
import pp.Intrinsics;

public final class CachedResultConsumer implements Consumer {
    public final BookRepository repository;
    public final NewspaperFilter newspaperFilter;

    public CachedResultConsumer(BookRepository bookRepository, int i, String str, NewspaperFilter newspaperFilter) {
        this.repository = bookRepository;
        this.newspaperFilter = newspaperFilter;
    }

    @Override
    public final void accept(Object obj) {
        BookRepository bookRepository = this.repository;
        NewspaperFilter newspaperFilter = this.newspaperFilter;
        BookPagedResult bookPagedResult = (BookPagedResult) obj;
        Intrinsics.f(bookRepository, "this$0");
        Intrinsics.f(newspaperFilter, "$newspaperFilter");
        BooksLocalSource booksLocalSource = bookRepository.localSource;
        Intrinsics.e(bookPagedResult, "it");
        Objects.requireNonNull(booksLocalSource);
    }
}
