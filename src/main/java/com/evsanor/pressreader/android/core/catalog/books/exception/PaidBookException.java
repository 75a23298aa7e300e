package com.evsanor.pressreader.android.core.catalog.books.exception;

/** The book must be bought before its content can be read. */
public class PaidBookException extends Exception {
    public PaidBookException() {
        super("Book is paid");
    }
}
