/*
 * Defines the book catalog operations: availability checks, paged fetching and searching, single
 * books with their license state, licenses and renewals, the user's library, returns and
 * purchases. It also defines a LoadState results value that listeners can watch. Asynchronous
 * operations return Single. UnsupportedBookDataSource answers all of them with empty results,
 * false, Unit or errors.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPurchaseProduct;
import com.evsanor.pressreader.android.core.catalog.books.model.BookRenewLicense;

import java.util.List;

import app.drm.LicenseState;
import io.reactivex.Single;
import app.auth2.LoadState;
import kotlin.Unit;
import library.LibraryBookItem;
import kotlin.jvm.functions.Function1;

public interface BookDataSource {
    boolean isAvailable();

    boolean isBookInLibrary(LibraryBookItem libraryBookItem);

    void addListener(Function1<? super LoadState<BookPagedResult>, Unit> listener);

    void clear();

    Single<Boolean> checkBooksAvailable();

    /**
     * str may be null, since BooksAvailabilityMapper passes null for the featured page; i is the
     * number of books asked for.
     */
    Single<BookPagedResult> fetchBooks(NewspaperFilter newspaperFilter, String str, int i);

    Single<Book> getBook(String str);

    Single<LicenseState> getBookState(Book book);

    List<Book> getBooks();

    Single<License> getLicense(Book book, boolean flag);

    /**
     * Listeners passed to addListener take this same LoadState type.
     */
    LoadState<BookPagedResult> getResultsObservable();

    Single<BookRenewLicense> renewLicense(Book book);

    void refresh();

    Single<Unit> returnBook(LibraryBookItem libraryBookItem);

    Single<BookPagedResult> searchBooks(String query, int i, String s);

    /** fetchBooks as the filter screens call it: a page of pageSize books of the filter matching the query. */
    default co.v_2<BookPagedResult> search(NewspaperFilter filter, String query, int pageSize) {
        return co.v_2.of(fetchBooks(filter, query, pageSize));
    }

    /** searchBooks as the search screens call it: one page of pageSize books for the query. */
    default co.v_2<BookPagedResult> search(String query, int pageSize, String nextPage) {
        return co.v_2.of(searchBooks(query, pageSize, nextPage));
    }

    Single<Unit> purchaseBook(BookPurchaseProduct bookPurchaseProduct);
}
