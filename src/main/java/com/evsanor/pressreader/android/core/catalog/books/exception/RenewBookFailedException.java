package com.evsanor.pressreader.android.core.catalog.books.exception;

/** The book is in the user's library but its loan could not be renewed. */
public class RenewBookFailedException extends Exception {
    public RenewBookFailedException() {
        super("Book renewal failed");
    }
}
