package core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite file that caches the books catalog: the pages of each list (books_catalog) and the
 * books with their series, categories, contributors, content and references.
 */
public class BooksDatabase extends SQLiteOpenHelper {
    public static final String NAME = "books.db";
    public static final int VERSION = 1;

    public BooksDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE books_catalog (list_key TEXT NOT NULL, position INTEGER NOT NULL, cid TEXT NOT NULL, next TEXT, PRIMARY KEY (list_key, position))");
        db.execSQL("CREATE TABLE book_entity (cid TEXT PRIMARY KEY, id TEXT, prn TEXT, title TEXT)");
        db.execSQL("CREATE TABLE book_series (cid TEXT NOT NULL, series TEXT NOT NULL)");
        db.execSQL("CREATE TABLE book_entity_category (cid TEXT NOT NULL, category TEXT NOT NULL)");
        db.execSQL("CREATE TABLE book_entity_contributor (cid TEXT NOT NULL, name TEXT NOT NULL, role TEXT)");
        db.execSQL("CREATE TABLE book_entity_content (cid TEXT NOT NULL, kind TEXT NOT NULL, url TEXT)");
        db.execSQL("CREATE TABLE book_entity_reference (cid TEXT NOT NULL, reference TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : new String[]{"books_catalog", "book_entity", "book_series", "book_entity_category",
                "book_entity_contributor", "book_entity_content", "book_entity_reference"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public SQLiteDatabase getWritable() {
        return getWritableDatabase();
    }

    public SQLiteDatabase getReadable() {
        return getReadableDatabase();
    }
}
