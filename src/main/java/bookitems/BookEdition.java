package bookitems;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import app.download.Edition;

/** A book of the user's shelf as an item of the download store (under the book's cid and title). */
public class BookEdition extends Edition {
    public final Book book;

    public BookEdition(Book book, String serviceName) {
        this.book = book;
        this.cid = book.getCid();
        this.title = book.getTitle();
        this.rawTitle = book.getTitle();
        this.serviceName = serviceName;
    }
}
