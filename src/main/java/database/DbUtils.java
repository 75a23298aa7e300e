package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Null-safe database helpers. */
public final class DbUtils {
    private DbUtils() {
    }

    /** Rows of a table matching the selection, in the given order; null when there is no database. */
    public static Cursor query(SQLiteDatabase db, String table, String[] columns, String selection,
                               String[] selectionArgs, String orderBy) {
        if (db == null) {
            return null;
        }
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }
}
