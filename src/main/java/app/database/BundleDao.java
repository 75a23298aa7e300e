package app.database;

import android.database.sqlite.SQLiteDatabase;

import rd.SqlDao;

/** The bundles of each service's catalog (bundles table). */
public final class BundleDao extends SqlDao {
    public static final String TABLE = "bundles";

    /** Deletes the rows of one service; the caller holds the transaction. */
    public static void clearForService(SQLiteDatabase db, long serviceId) {
        db.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
