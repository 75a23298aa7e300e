package com.evsanor.pressreader.android.core.catalog.books.drm.model;

import java.util.Date;

/** The DRM license of a book: the book it opens, the license document and when it ends. */
public class License {
    public final String bookId;
    /** The license document as the books service sent it. */
    public final String content;
    /** End of the loan; null for a license that does not expire. */
    public final Date expiration;

    public License(String bookId, String content, Date expiration) {
        this.bookId = bookId;
        this.content = content;
        this.expiration = expiration;
    }

    public boolean isExpired() {
        return this.expiration != null && this.expiration.before(new Date());
    }
}
