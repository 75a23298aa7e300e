/*
 * Defines an index on the expunges table by library item id, and deletes the expunge rows that
 * belong to one edition.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.component2.AppContainer;
import app.download.Edition;

import logging.Log2;

import rd.SqlDao;

public final class ExpungeIndexMigration extends SqlDao {
	public static final String[] createIndexStatements = {
			"CREATE INDEX expunges_idx_by_my_library_item_id ON expunges(my_library_item_id);"
	};

	public static void deleteExpunges(Edition item) {
		SQLiteDatabase db = AppContainer.getInstance().databaseManager.getDatabase();
		// Without an open database the call returns silently and deletes nothing.
		if (db == null) return;
		try {
			// Every row whose my_library_item_id equals the edition's id is removed. An SQLite
			// error is only logged, never rethrown.
			db.delete("expunges", "my_library_item_id = " + item.myLibraryItemId, null);
		} catch (SQLiteException e) { Log2.logError(e); }
	}
}
