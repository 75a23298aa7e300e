package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** The regions of a country that a catalog search can be narrowed to, under a title. */
public final class RegionsInfo {
    public final String title;
    public final List<Region> items;

    public RegionsInfo(String title, List<Region> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return this.title;
    }

    public List<Region> getItems() {
        return this.items;
    }
}
