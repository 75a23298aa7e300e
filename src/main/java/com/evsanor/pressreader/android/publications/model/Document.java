package com.evsanor.pressreader.android.publications.model;

/** A featured document of the hub (an article or page picked by the editors). */
public class Document {
    public final int id;
    public final String title;
    public final String imageUrl;
    public final String url;

    public Document(int id, String title, String imageUrl, String url) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public Integer getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getUrl() {
        return this.url;
    }
}
