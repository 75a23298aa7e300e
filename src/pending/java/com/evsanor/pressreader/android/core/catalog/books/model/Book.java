package com.evsanor.pressreader.android.core.catalog.books.model;

/** A book of the books catalog. */
public class Book {
    /** Content id of the book. */
    public String cid;
    /** Product reference number in the books service. */
    public String prn;
    public String title;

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
