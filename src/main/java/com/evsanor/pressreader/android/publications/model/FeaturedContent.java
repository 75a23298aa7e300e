package com.evsanor.pressreader.android.publications.model;

import java.util.List;

/** The editors' featured content of the hub; {@link #documents} is null until it was loaded. */
public class FeaturedContent {
    public static volatile List<Document> documents;

    public final List<Document> items;

    public FeaturedContent(List<Document> items) {
        this.items = items;
    }

    /** One publication shown among the featured content of the hub. */
    public static class FeaturedContentPublication {
    }
}
