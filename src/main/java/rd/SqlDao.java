package rd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.auth2.DatabaseHelper;

/** Base of the app's table accessors, with the query helpers they share (values go as arguments). */
public abstract class SqlDao {

    public static Cursor query(SQLiteDatabase db, String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    /** A raw query on the app's database; null when it is not open. */
    public static Cursor rawQuery(String sql, String[] selectionArgs) {
        DatabaseHelper helper = DatabaseHelper.instance;
        if (helper == null) {
            return null;
        }
        return helper.getDatabase().rawQuery(sql, selectionArgs);
    }
}
