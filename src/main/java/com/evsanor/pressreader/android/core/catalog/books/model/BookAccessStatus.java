package com.evsanor.pressreader.android.core.catalog.books.model;

/** The book service's answer whether the user may read a book; null when the answer had no value. */
public final class BookAccessStatus {
    private final Boolean hasAccess;

    public BookAccessStatus(Boolean hasAccess) {
        this.hasAccess = hasAccess;
    }

    public Boolean hasAccess() {
        return hasAccess;
    }
}
