package com.evsanor.pressreader.android.reading.nativeflow.model;

import java.io.Serializable;

/**
 * A section of the home feed: a category or tag with its display name, an optional locale such
 * as "en-CA" (the feed is then limited to that country), and an optional item limit.
 */
public class HomeFeedSection implements Serializable {
    public String id;
    public String name;
    public String locale;
    public Integer limit;

    public HomeFeedSection(String id) {
        this.id = id;
        this.name = id;
    }

    public HomeFeedSection(String id, String name, String locale, Integer limit) {
        this.id = id;
        this.name = name;
        this.locale = locale;
        this.limit = limit;
    }

    /** A section with the same id, name, locale and limit as the given one. */
    public HomeFeedSection(HomeFeedSection section) {
        this(section.id, section.name, section.locale, section.limit);
    }
}
