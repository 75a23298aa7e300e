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

    /** Tells the screens that the catalog tables changed. */
    public void notifyChanged() {
        bus.EventBus.INSTANCE.post(new events.CatalogChangedEvent());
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
        // The issues in the user's library (app.download.Edition), one row per downloaded issue.
        db.execSQL("CREATE TABLE IF NOT EXISTS my_library_items (service_id INTEGER, service_name TEXT, cid TEXT, title TEXT,"
                + " issue_date INTEGER, issue_id INTEGER, item_id INTEGER, flags INTEGER DEFAULT 0,"
                + " progress INTEGER DEFAULT 0, prevent_cleanup INTEGER DEFAULT 0, expunge_id TEXT,"
                + " screenshot_mode INTEGER DEFAULT 0, last_updated INTEGER, directory TEXT, removed INTEGER DEFAULT 0,"
                + " radio_supported INTEGER DEFAULT 0)");
        // The catalog of each service (app.reader.newspaper.CatalogSync): one row per title.
        db.execSQL("CREATE TABLE IF NOT EXISTS newspapers (service_id INTEGER, cid TEXT, parent_cid TEXT, title TEXT,"
                + " type INTEGER DEFAULT 0, country TEXT, language TEXT, rate INTEGER DEFAULT 0, sort_order INTEGER DEFAULT 0,"
                + " is_free INTEGER DEFAULT 0, is_favorite INTEGER DEFAULT 0, issue_date INTEGER, date_latest INTEGER,"
                + " date_activated INTEGER, expunge_version TEXT, layout_version INTEGER DEFAULT 0,"
                + " radio_disabled INTEGER DEFAULT 0, issue_version INTEGER DEFAULT 0, preview_width INTEGER DEFAULT 0,"
                + " preview_height INTEGER DEFAULT 0, UNIQUE (service_id, cid))");
        // The rest of each service's catalog (app.database DAOs), cleared with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS issues (service_id INTEGER, cid TEXT, issue_date INTEGER,"
                + " expunge_version TEXT, issue_version INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS bundles (service_id INTEGER, bundle_id TEXT, name TEXT, product_id TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS catalog_articles (service_id INTEGER, article_id TEXT, cid TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS newspapers_latest_date (service_id INTEGER, cid TEXT, date_latest INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS service_data (service_id INTEGER, name TEXT, value TEXT)");
        // Expunged (removed) regions of library issues (ItemDownloader, ExpungesParser).
        db.execSQL("CREATE TABLE IF NOT EXISTS expunges (my_library_item_id INTEGER, expunge_id TEXT, page INTEGER)");
        // Feed articles kept for offline reading (app.cache.ArticleCacheStore).
        db.execSQL("CREATE TABLE IF NOT EXISTS articles (article_id TEXT, collection_id TEXT, article_json TEXT,"
                + " UNIQUE (article_id, collection_id))");
        // Reading statistics kept while offline (app.evlenix.SaveBatchTask): the batch type and its events.
        db.execSQL("CREATE TABLE IF NOT EXISTS reading_map_sta (type INTEGER, message TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
