package com.evsanor.pressreader.android.core.catalog.books.model;

import java.util.Date;

/** The answer to renewing a book's loan: whether it was renewed and when the new loan ends. */
public class BookRenewLicense {
    public final boolean renewed;
    /** End of the renewed loan; null when not renewed or when the loan does not expire. */
    public final Date expiration;

    public BookRenewLicense(boolean renewed, Date expiration) {
        this.renewed = renewed;
        this.expiration = expiration;
    }
}
