package com.evsanor.pressreader.android.publications.model;

/** Conversions to the items of the hub's lists. */
public final class HubItemViewKt {
    private HubItemViewKt() {
    }

    public static FeaturedDocument toFeaturedDocument(Document document) {
        return new FeaturedDocument(document);
    }
}
