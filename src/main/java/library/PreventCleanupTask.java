/*
 * An action that stamps the prevent-cleanup flag on every selected edition. The flag is set in
 * memory first and then written to the my_library_items table inside one database transaction.
 * MyLibraryViewModel runs it before reloading its list.
 */
package library;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.component2.AppContainer;
import app.download.Edition;
import issues.IssueUtils;

import java.util.Iterator;
import java.util.List;

public final class PreventCleanupTask implements fo.a_2 {
    public final MyLibraryViewModel viewModel;
    public final boolean preventCleanup;

    public PreventCleanupTask(MyLibraryViewModel myLibraryViewModel, boolean z) {
        this.viewModel = myLibraryViewModel;
        this.preventCleanup = z;
    }

    @Override
    public final void run() {
        MyLibraryViewModel myLibraryViewModel = this.viewModel;
        boolean z = this.preventCleanup;
        // The in-memory flags change even if the database write later fails.
        for (Object item : myLibraryViewModel.selectedItems) {
            ((Edition) item).preventCleanup = z;
        }
        List items = dp.q_2.M1(myLibraryViewModel.selectedItems);
        ThreadLocal threadLocal = IssueUtils.threadLocal;
        // An empty selection skips opening a transaction altogether.
        if (!items.isEmpty()) {
            SQLiteDatabase database = AppContainer.getInstance().dbHelper.getDatabase();
            database.beginTransaction();
            ContentValues contentValues = new ContentValues();
            try {
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    Edition edition = (Edition) it2.next();
                    contentValues.put("prevent_cleanup", Integer.valueOf(edition.preventCleanup ? 1 : 0));
                    // Rows are matched by ROWID. The single ContentValues is reused because
                    // prevent_cleanup is its only key and each put overwrites it.
                    AppContainer.getInstance().dbHelper.getDatabase().update("my_library_items", contentValues, "ROWID = " + edition.rowId, null);
                }
                database.setTransactionSuccessful();
            } finally {
                // Running in finally, endTransaction rolls the transaction back unless
                // setTransactionSuccessful was reached, for example when an update throws
                // mid-loop.
                database.endTransaction();
            }
        }
    }
}
