package app.database;

import android.database.sqlite.SQLiteDatabase;

import rd.SqlDao;

/** The latest issue date of each title (newspapers_latest_date table). */
public final class LatestDateDao extends SqlDao {
    public static final String TABLE = "newspapers_latest_date";

    /** Deletes the rows of one service; the caller holds the transaction. */
    public static void clearForService(SQLiteDatabase db, long serviceId) {
        db.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
