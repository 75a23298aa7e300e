/*
 * BookDataSource for when books are not offered; no listener is ever called. Queries answer with
 * false, an empty list or the null-argument BookPagedResult. Operations on a specific book,
 * license or purchase fail with Exception("Not supported."). Only returnBook succeeds, with Unit.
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
import kotlin.collections.EmptyList;
import library.LibraryBookItem;
import kotlin.jvm.functions.Function1;
import pp.Intrinsics;

public final class UnsupportedBookDataSource implements BookDataSource {
    /**
     * Stays idle, since no method here replaces it.
     */
    public LoadState.LoadStateIdle<BookPagedResult> results = new LoadState.LoadStateIdle<>();

    @Override
    public final Single<Book> getBook(String str) {
        // The error is delivered through the Single to its subscriber, not thrown from this call.
        return Single.error(new Exception("Not supported."));
    }

    @Override
    public final Single<LicenseState> getBookState(Book book) {
        return Single.error(new Exception("Not supported."));
    }

    @Override
    public final List<Book> getBooks() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final Single<License> getLicense(Book book, boolean flag) {
        return Single.error(new Exception("Not supported."));
    }

    @Override
    public final LoadState<BookPagedResult> getResultsObservable() {
        return this.results;
    }

    @Override
    public final boolean isAvailable() {
        // Reports books as unavailable; checkBooksAvailable gives the same answer asynchronously.
        return false;
    }

    @Override
    public final boolean isBookInLibrary(LibraryBookItem libraryBookItem) {
        return false;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final Single<Unit> purchaseBook(BookPurchaseProduct bookPurchaseProduct) {
        Intrinsics.f(bookPurchaseProduct, "bookPurchaseProduct");
        return Single.error(new Exception("Not supported."));
    }

    /**
     * Listeners are dropped, which matches results never changing.
     */
    @Override
    public final void addListener(Function1<? super LoadState<BookPagedResult>, Unit> listener) {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final Single<Boolean> checkBooksAvailable() {
        // With this source, BooksAvailabilityMapper receives false and answers without calling
        // fetchBooks.
        return Single.just(Boolean.FALSE);
    }

    @Override
    public final Single<BookPagedResult> fetchBooks(NewspaperFilter newspaperFilter, String str, int i) {
        // The filter, query and count are ignored.
        return Single.just(new BookPagedResult(null, null, null, 7, null));
    }

    @Override
    public final Single<BookRenewLicense> renewLicense(Book book) {
        return Single.error(new Exception("Not supported."));
    }

    @Override
    public final Single<Unit> returnBook(LibraryBookItem libraryBookItem) {
        Intrinsics.f(libraryBookItem, "myLibraryBookItem");
        // Succeeds without doing anything, unlike the other per-book operations.
        return Single.just(Unit.INSTANCE);
    }

    @Override
    public final Single<BookPagedResult> searchBooks(String query, int i, String s) {
        Intrinsics.f(query, "query");
        // Returns the same null-argument result whatever the query, size or page.
        return Single.just(new BookPagedResult(null, null, null, 7, null));
    }
}
