package com.evsanor.pressreader.android.core.catalog.books.model;

/** A book of the books catalog. */
public class Book {
    /** Content id of the book. */
    public String cid;
    /** Product reference number in the books service. */
    public String prn;
    public String title;
    /** Id of the book in the books service (the licence and renew paths use it). */
    public String id;
    /** The book's file and its cover image; null when the catalog named none. */
    public Resource content;
    public Resource cover;
    /** The note to show when the book's loan ran out and must be renewed; null when there is none. */
    public BookRenewLicenseMessage renewLicenseMessage;

    /** A file of a book in the books service. */
    public static class Resource {
        public String url;

        public Resource(String url) {
            this.url = url;
        }
    }

    public Book() {
    }

    public Book(String cid, String prn, String title) {
        this.cid = cid;
        this.prn = prn;
        this.title = title;
    }

    public String getCid() {
        return this.cid;
    }

    public String getPrn() {
        return this.prn;
    }

    public String getTitle() {
        return this.title;
    }
}
