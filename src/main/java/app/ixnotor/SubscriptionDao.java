/*
 * Writes rows of the subscriptions table through the given DatabaseHelper. deleteByService clears
 * the rows of one service, and insertAll adds a batch in a single transaction. SubscriptionLoader
 * calls them in that order to replace the stored list of one service.
 */
package app.ixnotor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.evsanor.pressreader.android.core.Service;

import id.Subscription;

import java.util.List;

import app.auth2.DatabaseHelper;

import rd.SqlDao;

public final class SubscriptionDao extends SqlDao {
    public final DatabaseHelper database;

    public SubscriptionDao(DatabaseHelper database) {
        this.database = database;
    }

    public final void deleteByService(Service service) {
        SQLiteDatabase db = database.getWritableDatabase();
        db.delete("subscriptions",
                "service_name=?",
                new String[]{service.getName()});
    }

    /**
     * One ContentValues is reused and cleared for each item, so no column carries over from the
     * previous row. If any insert throws, the error is logged and endTransaction runs without the
     * success mark, so the whole batch rolls back. An empty list commits nothing.
     */
    public final void insertAll(List<Subscription> items) {
        SQLiteDatabase db = database.getWritableDatabase();
        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            for (Subscription item : items) {
                values.clear();
                values.put("id", item.id);
                values.put("service_name", item.serviceName);
                values.put("cid", item.cid);
                values.put("title", item.title);
                values.put("country", item.country);
                values.put("language", item.language);

                db.insert("subscriptions", null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            ju.a_2.a(e);
        } finally {
            db.endTransaction();
        }
    }
}
