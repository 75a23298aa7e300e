package app.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.auth2.DatabaseHelper;
import articles.Article;
import articles.ArticleImage;

/**
 * Feed articles kept for offline reading: the table "articles" (article_id, collection_id,
 * article_json) of the app database, one row per article and feed.
 */
public final class ArticleCacheStore {
    public final DatabaseHelper databaseHelper;

    public ArticleCacheStore(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }

    /** The cached items of a feed, in the order they were stored. */
    public JsonArray load(String collectionId) {
        JsonArray items = new JsonArray();
        SQLiteDatabase db = databaseHelper.getDatabase();
        try (Cursor cursor = db.query("articles", new String[]{"article_json"}, "collection_id = ?",
                new String[]{collectionId}, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                try {
                    items.add(JsonParser.parseString(cursor.getString(0)));
                } catch (RuntimeException e) {
                    ju.a_2.a.d(e);
                }
            }
        }
        return items;
    }

    /** Stores the article in the feed's cache, replacing the row it had there. */
    public void save(String collectionId, Article article) {
        SQLiteDatabase db = databaseHelper.getDatabase();
        ContentValues values = new ContentValues();
        values.put("article_id", article.getArticleId());
        values.put("collection_id", collectionId);
        values.put("article_json", toJson(article).toString());
        db.delete("articles", "article_id = ? AND collection_id = ?", new String[]{article.getArticleId(), collectionId});
        db.insert("articles", null, values);
    }

    /** The article in the server's JSON form, as ArticleParser reads it back. */
    public static JsonObject toJson(Article article) {
        JsonObject json = new JsonObject();
        json.addProperty("Id", article.id);
        json.addProperty("BaseLongArticleId", article.baseLongArticleId);
        json.addProperty("Key", article.key);
        json.addProperty("Title", article.title != null ? article.title.text : null);
        json.addProperty("Subtitle", article.subtitle != null ? article.subtitle.text : null);
        json.addProperty("Byline", article.byline != null ? article.byline.text : null);
        json.addProperty("Author", article.author != null ? article.author.text : null);
        json.addProperty("Slug", article.slug);
        json.addProperty("Date", article.date);
        json.addProperty("Language", article.language);
        json.addProperty("OriginalLanguage", article.originalLanguage);
        json.addProperty("Section", article.getSectionName());
        json.addProperty("CommentsCount", article.commentsCount);
        json.addProperty("CanComment", article.commentsAllowed);
        json.addProperty("IsBookmarked", article.bookmarked);
        json.addProperty("Page", article.pageNumber);
        if (article.content != null) {
            json.addProperty("Issue", article.content.issueId);
            json.addProperty("IssueTitle", article.content.issueTitle);
        }
        JsonArray labels = new JsonArray();
        for (String label : article.labels) {
            labels.add(label);
        }
        json.add("Labels", labels);
        JsonArray collections = new JsonArray();
        for (String id : article.collections) {
            collections.add(id);
        }
        json.add("Collections", collections);
        JsonArray body = new JsonArray();
        for (String line : article.bodyLines) {
            body.add(line);
        }
        json.add("Body", body);
        JsonArray images = new JsonArray();
        for (ArticleImage image : article.imageList) {
            JsonObject item = new JsonObject();
            item.addProperty("Id", image.id);
            item.addProperty("Url", image.url);
            item.addProperty("Width", image.width);
            item.addProperty("Height", image.height);
            item.addProperty("Caption", image.caption);
            images.add(item);
        }
        json.add("Images", images);
        return json;
    }

    public static boolean isEmpty(JsonElement items) {
        return items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0;
    }
}
