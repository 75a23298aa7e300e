package com.evsanor.pressreader.android.core.catalog.books.exception;

/** The book's content can't be had: it is neither downloaded nor in the user's library. */
public class BookNotAvailableException extends Exception {
    public BookNotAvailableException() {
        super("Book is not available");
    }
}
