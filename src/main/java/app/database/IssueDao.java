package app.database;

import android.database.sqlite.SQLiteDatabase;

import rd.SqlDao;

/** The issue dates of the catalog titles (issues table). */
public final class IssueDao extends SqlDao {
    public static final String TABLE = "issues";

    /** Deletes the rows of one service; the caller holds the transaction. */
    public static void clearForService(SQLiteDatabase db, long serviceId) {
        db.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
