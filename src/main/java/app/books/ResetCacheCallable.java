/*
 * Clears the local book catalog tables once the configured reset period has passed since the last
 * clear, then records the time of this clear. The last-clear time lives in the user preference
 * books_reset_cache_time, and the period in appConfig.booksConfig.cacheResetPeriod. Both are read
 * from the repository's local source on every call. It always returns a BookPagedResult built from
 * null arguments.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.Objects;
import java.util.concurrent.Callable;

import app.settings.UserSettings;
import database.BooksDbHelper;
import localdata.BooksLocalSource;
import pp.Intrinsics;

public final class ResetCacheCallable implements Callable {
    public final BookRepository repository;
    public final NewspaperFilter newspaperFilter;

    public ResetCacheCallable(BookRepository bookRepository, int i, String str, NewspaperFilter newspaperFilter) {
        this.repository = bookRepository;
        this.newspaperFilter = newspaperFilter;
    }

    @Override
    public final Object call() {
        BookRepository bookRepository = this.repository;
        NewspaperFilter newspaperFilter = this.newspaperFilter;
        Intrinsics.f(bookRepository, "this$0");
        Intrinsics.f(newspaperFilter, "$newspaperFilter");
        BooksLocalSource booksLocalSource = bookRepository.localSource;
        Objects.requireNonNull(booksLocalSource);
        // Milliseconds since the last reset. A missing preference defaults to 0, so the very first
        // call sees the whole epoch time and clears. cacheResetPeriod must also be in milliseconds
        // for the comparison to hold.
        long currentTimeMillis = System.currentTimeMillis() - booksLocalSource.userSettings.preferences.getLong("books_reset_cache_time", 0L);
        long cacheResetPeriod = booksLocalSource.appConfig.booksConfig.cacheResetPeriod;
        // Resets when elapsed ≥ period. Example: with a period of 86,400,000 (one day in ms), a
        // last reset 90,000,000 ms ago clears the tables, while one 80,000,000 ms ago does
        // nothing.
        if (currentTimeMillis < cacheResetPeriod ? false : true) {
            BooksDbHelper booksDbHelper = booksLocalSource.booksDb;
            // Each of the seven catalog tables is emptied in full, since every delete has a null
            // where clause.
            booksDbHelper.database.getWritable().delete("books_catalog", null, null);
            booksDbHelper.database.getWritable().delete("book_entity", null, null);
            booksDbHelper.database.getWritable().delete("book_series", null, null);
            booksDbHelper.database.getWritable().delete("book_entity_category", null, null);
            booksDbHelper.database.getWritable().delete("book_entity_contributor", null, null);
            booksDbHelper.database.getWritable().delete("book_entity_content", null, null);
            booksDbHelper.database.getWritable().delete("book_entity_reference", null, null);
            UserSettings userSettings = booksLocalSource.userSettings;
            long currentTimeMillis2 = System.currentTimeMillis();
            // Written only after the deletes, so an exception in a delete keeps the old time and
            // the next call tries again; apply() writes to disk asynchronously.
            userSettings.preferences.edit().putLong("books_reset_cache_time", currentTimeMillis2).apply();
        }
        Objects.requireNonNull(bookRepository.localSource);
        return new BookPagedResult(null, null, null, 7, null);
    }
}
