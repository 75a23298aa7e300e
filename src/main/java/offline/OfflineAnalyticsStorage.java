package offline;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.auth2.DatabaseHelper;

/**
 * Analytics reports made while offline, kept in the table custom_analytics_offline (key, payload)
 * until they can be sent.
 */
public final class OfflineAnalyticsStorage {
    public final DatabaseHelper dbHelper;

    public OfflineAnalyticsStorage(DatabaseHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /** Keeps one report under the key of its kind (for example "KymAnalytics"). */
    public void save(String key, String payload) {
        SQLiteDatabase db = dbHelper.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS custom_analytics_offline (key TEXT, payload TEXT)");
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("payload", payload);
        db.insert("custom_analytics_offline", null, values);
    }
}
