package localdata;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.List;

import app.settings.AppConfig;
import app.settings.UserSettings;
import booklists.BookListType;
import database.BooksDbHelper;

/**
 * The books catalog as cached on the device: pages of each list in the books database, the time
 * of the last cache reset in the user settings (books_reset_cache_time), the reset period in the
 * app configuration.
 */
public class BooksLocalSource {
    public final AppConfig appConfig;
    public final UserSettings userSettings;
    public final BooksDbHelper booksDb;

    public BooksLocalSource(AppConfig appConfig, UserSettings userSettings, BooksDbHelper booksDb) {
        this.appConfig = appConfig;
        this.userSettings = userSettings;
        this.booksDb = booksDb;
    }

    /** The key a page is cached under: the lists asked for and the filter's own key, if any. */
    public static String listKey(NewspaperFilter filter, List<BookListType> lists) {
        StringBuilder key = new StringBuilder();
        if (lists != null) {
            for (BookListType list : lists) {
                key.append(list.name()).append(',');
            }
        }
        if (filter != null && filter.params != null) {
            key.append(filter.params.type).append(':').append(filter.params.idValue);
        }
        return key.toString();
    }

    public BookPagedResult getCachedBooks(String listKey) {
        return booksDb.readPage(listKey);
    }

    public void saveBooks(String listKey, BookPagedResult result) {
        booksDb.savePage(listKey, result);
    }
}
