package repository;

import bookservice.BookPurchaseService;

/** Looks up a book's access: granted by its status, otherwise the purchase products from bookService. */
public final class BookRepository {
    public final BookPurchaseService bookService;

    public BookRepository(BookPurchaseService bookService) {
        this.bookService = bookService;
    }
}
