package com.evsanor.pressreader.android.publications.model;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

/**
 * A search of the publications catalog: the filter it ran with, the publications found (as a load
 * state, so a page may still be loading) and the facets to narrow it further.
 */
public final class PublicationsSearchResult {
    public final NewspaperFilter filter;
    public final LoadState<List<app.reader.newspaper.IssueInfo>> newspapers;
    public final List countries;
    public final List categories;
    public final List languages;
    public final RegionsInfo regions;
    public final List customCategories;

    public PublicationsSearchResult(NewspaperFilter filter, LoadState newspapers, List countries, List categories, List languages, RegionsInfo regions, List customCategories) {
        this.filter = filter;
        this.newspapers = newspapers;
        this.countries = countries;
        this.categories = categories;
        this.languages = languages;
        this.regions = regions;
        this.customCategories = customCategories;
    }

    public NewspaperFilter getFilter() {
        return this.filter;
    }

    public LoadState<List<app.reader.newspaper.IssueInfo>> getNewspapers() {
        return this.newspapers;
    }

    public List getCountries() {
        return this.countries;
    }

    public List getCategories() {
        return this.categories;
    }

    public List getLanguages() {
        return this.languages;
    }

    public RegionsInfo getRegions() {
        return this.regions;
    }

    public List getCustomCategories() {
        return this.customCategories;
    }
}
