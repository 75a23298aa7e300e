package app.pages;

import com.google.gson.JsonObject;

/** One set of pages (of an issue or a collection) as the server describes it. */
public final class PageSet {
    public final JsonObject json;

    public PageSet(JsonObject json) {
        this.json = json;
    }
}
