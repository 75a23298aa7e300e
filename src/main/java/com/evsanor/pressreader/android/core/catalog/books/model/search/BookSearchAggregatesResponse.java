package com.evsanor.pressreader.android.core.catalog.books.model.search;

import java.util.ArrayList;
import java.util.List;

/** The facets of a books search over all pages: the languages and categories found. */
public class BookSearchAggregatesResponse {
    public final List<Object> languages;
    public final List<Object> categories;

    public BookSearchAggregatesResponse(List<Object> languages, List<Object> categories) {
        this.languages = languages != null ? languages : new ArrayList<>();
        this.categories = categories != null ? categories : new ArrayList<>();
    }

    public List<Object> getLanguages() {
        return languages;
    }

    public List<Object> getCategories() {
        return categories;
    }
}
