package app.database;

import android.database.sqlite.SQLiteDatabase;

import rd.SqlDao;

/** Articles kept with a service's catalog (catalog_articles table). */
public final class ArticleDao extends SqlDao {
    public static final String TABLE = "catalog_articles";

    /** Deletes the rows of one service; the caller holds the transaction. */
    public static void clearForService(SQLiteDatabase db, long serviceId) {
        db.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
