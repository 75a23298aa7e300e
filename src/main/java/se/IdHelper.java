package se;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.component2.ServiceLocator;

/** Reads what the statistics database holds about an issue of the library. */
public final class IdHelper {
    private IdHelper() {
    }

    /** The statistics row of the issue (column name to value), or null when there is none. */
    public static ContentValues getStats(String issueId) {
        SQLiteDatabase database = ServiceLocator.getInstance().statsDbAdapter.getDatabase();
        if (database == null || issueId == null) {
            return null;
        }
        Cursor cursor = database.query("my_library_stats", null, "issue_id=?", new String[]{issueId}, null, null, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ContentValues values = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(cursor, values);
            return values;
        } finally {
            cursor.close();
        }
    }
}
