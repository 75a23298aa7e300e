package com.evsanor.pressreader.android.publications.model;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** One region of a country, with the catalog filter that lists its titles. */
public final class Region {
    public final String name;
    public final String code;
    public final NewspaperFilter filter;

    public Region(String name, String code, NewspaperFilter filter) {
        this.name = name;
        this.code = code;
        this.filter = filter;
    }

    public String getName() {
        return this.name;
    }

    public String getCode() {
        return this.code;
    }

    public NewspaperFilter getFilter() {
        return this.filter;
    }
}
