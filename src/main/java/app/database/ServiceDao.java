package app.database;

import android.database.sqlite.SQLiteDatabase;

import rd.SqlDao;

/** Per-service catalog data such as update marks (service_data table). */
public final class ServiceDao extends SqlDao {
    public static final String TABLE = "service_data";

    /** Deletes the rows of one service; the caller holds the transaction. */
    public static void clearForService(SQLiteDatabase db, long serviceId) {
        db.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
