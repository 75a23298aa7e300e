package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** A page of an article search: the articles so far, how many came before this page, and the query. */
public final class ArticlesSearchResult {
    public final List items;
    public final int previousCount;
    public final String query;

    public ArticlesSearchResult(List items, int previousCount, String query) {
        this.items = items;
        this.previousCount = previousCount;
        this.query = query;
    }

    public List getItems() {
        return this.items;
    }

    public String getQuery() {
        return this.query;
    }
}
