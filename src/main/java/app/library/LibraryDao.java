package app.library;

import android.database.sqlite.SQLiteDatabase;

import rd.SqlDao;

/** The rows of the user's library (my_library_items). */
public final class LibraryDao extends SqlDao {
    public static final String TABLE = "my_library_items";

    /** Deletes the library rows of one service; the caller holds the transaction. */
    public static void clearForService(SQLiteDatabase db, long serviceId) {
        db.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
