package com.evsanor.pressreader.android.publications.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The server's recommended featured content: the documents to show, in order. */
public final class FeaturedContentRecommendedResponse {
    @SerializedName(value = "Items", alternate = {"items"})
    public List<Document> items = new ArrayList<>();

    public List<Document> getItems() {
        return items != null ? items : new ArrayList<>();
    }
}
