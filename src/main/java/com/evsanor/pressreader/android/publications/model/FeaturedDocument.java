package com.evsanor.pressreader.android.publications.model;

/** A Document as the hub shows it in its featured row. */
public class FeaturedDocument {
    public final Document document;

    public FeaturedDocument(Document document) {
        this.document = document;
    }

    /** The document (Kotlin callers read it as data). */
    public Document getData() {
        return document;
    }

    public Document getDocument() {
        return this.document;
    }
}
