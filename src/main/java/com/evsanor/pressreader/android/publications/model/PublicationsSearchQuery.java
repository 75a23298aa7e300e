package com.evsanor.pressreader.android.publications.model;

import app.search.PublicationsSearch;

/** A publications search the user typed, with the order asked for. */
public final class PublicationsSearchQuery {
    public final String text;
    public final PublicationsSearch.Sorting sorting;

    public PublicationsSearchQuery(String text, PublicationsSearch.Sorting sorting) {
        this.text = text;
        this.sorting = sorting;
    }

    public String getText() {
        return this.text;
    }

    public PublicationsSearch.Sorting getSorting() {
        return this.sorting;
    }
}
