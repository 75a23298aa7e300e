package db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.auth2.DatabaseHelper;

/** Runs read queries on the app database and hands the rows back as column-name maps. */
public final class Database {
    private final DatabaseHelper helper;

    public Database(DatabaseHelper helper) {
        this.helper = helper;
    }

    /** The rows of the query (at most limit), each as a map of column name to its text. */
    public List<HashMap<String, String>> query(String sql, int limit) {
        List<HashMap<String, String>> rows = new ArrayList<>();
        SQLiteDatabase database = helper.getDatabase();
        Cursor cursor = database.rawQuery(sql, null);
        try {
            String[] columns = cursor.getColumnNames();
            while (rows.size() < limit && cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < columns.length; i++) {
                    row.put(columns[i], cursor.isNull(i) ? null : cursor.getString(i));
                }
                rows.add(row);
            }
        } finally {
            cursor.close();
        }
        return rows;
    }
}
