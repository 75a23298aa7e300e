package app.dispatch;

import com.evsanor.pressreader.android.core.catalog.books.drm.model.License;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import app.books.LicenseSource;
import library.LibraryBookItem;

/**
 * The books of the user's library with their DRM licences: asks the licence service for a book's
 * licence, keeps the licences granted, and loads book content through its content loader.
 */
public final class BooksManager {
    /** Downloads a book's content from its source address. */
    public interface ContentLoader {
        co.v_2<?> load(String source);
    }

    public final LicenseSource licenseSource;
    public final String licenseUrl;
    public final ContentLoader contentLoader;
    /** Library items by catalog id. */
    public final Map<String, LibraryBookItem> libraryItems = new HashMap<>();
    /** Granted licences by catalog id. */
    public final Map<String, License> licenses = new HashMap<>();

    public BooksManager(LicenseSource licenseSource, String licenseUrl, ContentLoader contentLoader) {
        this.licenseSource = licenseSource;
        this.licenseUrl = licenseUrl;
        this.contentLoader = contentLoader;
    }

    /** The library item of the book, or null when the book is not in the user's library. */
    public LibraryBookItem findLibraryItem(Book book) {
        return book == null ? null : libraryItems.get(book.cid);
    }

    /**
     * Asks the licence service for the book's licence; the answer is the raw JSON of it. The
     * service grants one licence per book, so useCover (cover-only reading) changes nothing here.
     */
    public co.v_2<JsonElement> requestLicense(String bookId, boolean useCover) {
        return licenseSource.requestLicense(licenseUrl, bookId);
    }

    /** Keeps the licence granted for a library book, with the download options chosen for it. */
    public void saveLicense(LibraryBookItem item, License license, int downloadOptions) {
        item.downloadOptions = downloadOptions;
        libraryItems.put(item.cid, item);
        licenses.put(item.cid, license);
    }
}
