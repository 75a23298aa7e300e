package com.evsanor.pressreader.android.reading.nativeflow.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * A collection of saved articles ("Read later", a user's own label, or a publisher collection).
 * type: 0 a user collection, 1 the read-later list, 2 a publisher (channel) collection.
 */
public class Collection implements Serializable {
    public static final int TYPE_USER = 0;
    public static final int TYPE_READ_LATER = 1;
    public static final int TYPE_CHANNEL = 2;

    public String id;
    public Long numericId;
    /** The server's id of the collection (empty for one not saved yet; numericId is used then). */
    public String collectionId;
    public String name;
    public String slug;
    public int type;
    public int position;
    public boolean isPublic;
    public boolean hidden;
    public int articleCount;
    /** The hashtag the collection's articles are shared with, e.g. "#readlater". */
    public String hashtag;

    public Collection() {
    }

    public Collection(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /** The collection read from its JSON object, as fromJson reads it. */
    public Collection(JsonObject json) {
        Collection read = fromJson(json);
        this.id = read.id;
        this.numericId = read.numericId;
        this.name = read.name;
        this.slug = read.slug;
        this.type = read.type;
        this.position = read.position;
        this.isPublic = read.isPublic;
        this.hidden = read.hidden;
        this.articleCount = read.articleCount;
        this.hashtag = read.hashtag;
    }

    /** Reads {"Id", "Name", "Slug", "Type", "IsPublic", "IsHidden", "Count"} in either key case. */
    public static Collection fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        Collection collection = new Collection();
        collection.id = string(json, "Id", "id");
        collection.name = string(json, "Name", "name");
        collection.slug = string(json, "Slug", "slug");
        String type = string(json, "Type", "type");
        if (type != null) {
            try {
                collection.type = Integer.parseInt(type);
            } catch (NumberFormatException e) {
                collection.type = "readlater".equalsIgnoreCase(type) ? TYPE_READ_LATER : TYPE_USER;
            }
        }
        String isPublic = string(json, "IsPublic", "isPublic");
        collection.isPublic = Boolean.parseBoolean(isPublic);
        String hidden = string(json, "IsHidden", "isHidden");
        collection.hidden = Boolean.parseBoolean(hidden);
        collection.hashtag = string(json, "Hashtag", "hashtag");
        String count = string(json, "Count", "count");
        if (count != null) {
            try {
                collection.articleCount = Integer.parseInt(count);
            } catch (NumberFormatException ignored) {
                collection.articleCount = 0;
            }
        }
        if (collection.id != null) {
            try {
                collection.numericId = Long.parseLong(collection.id);
            } catch (NumberFormatException ignored) {
                collection.numericId = null;
            }
        }
        return collection;
    }

    private static String string(JsonObject json, String name, String other) {
        JsonElement value = json.has(name) ? json.get(name) : json.get(other);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public String getCollectionId() {
        return id;
    }

    public boolean isHidden() {
        return hidden;
    }

    /** The lists the app keeps itself (read later), as opposed to the user's own collections. */
    public boolean isSystem() {
        return type == TYPE_READ_LATER;
    }

    public boolean isReadLater() {
        return type == TYPE_READ_LATER;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Collection)) {
            return false;
        }
        String other = ((Collection) o).id;
        return id != null ? id.equals(other) : other == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return name;
    }
}
