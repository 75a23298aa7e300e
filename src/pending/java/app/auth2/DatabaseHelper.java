package app.auth2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database. {@link #instance} is the helper the app opened, for the DAOs'
 * static helpers.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final int VERSION = 1;
    public static volatile DatabaseHelper instance;

    public DatabaseHelper(Context context, String name) {
        super(context, name, null, VERSION);
        instance = this;
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public SQLiteDatabase open() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS services (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, display_name TEXT,"
                + " client_name TEXT, url TEXT, application_url TEXT, user_name TEXT, activation_number TEXT,"
                + " activation_type INTEGER, activation_id TEXT, online_view_url TEXT, logon_name TEXT, full_name TEXT,"
                + " photo_url TEXT, account_number INTEGER, user_info TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS subscriptions (id INTEGER, service_name TEXT, cid TEXT, title TEXT,"
                + " country TEXT, language TEXT)");
        // Feed articles kept for offline reading (app.cache.ArticleCacheStore).
        db.execSQL("CREATE TABLE IF NOT EXISTS articles (article_id TEXT, collection_id TEXT, article_json TEXT,"
                + " UNIQUE (article_id, collection_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
