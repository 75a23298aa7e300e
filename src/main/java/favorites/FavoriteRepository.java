package favorites;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.DatabaseHelper;
import app.reader.newspaper.IssueInfo;

/**
 * Saves a title's favourite mark in the catalog (column is_favorite of the newspapers table).
 * A write that finds the database locked by a running catalog sync is tried again, up to
 * attempts times in all.
 */
public class FavoriteRepository {
    public final int attempts;

    public FavoriteRepository(int attempts) {
        this.attempts = Math.max(1, attempts);
    }

    /** Marks the issue's title (or unmarks it) for the service's catalog, or all catalogs when service is null. */
    public co.b_2 setFavorite(Service service, IssueInfo issue, boolean favorite) {
        return co.b_2.m(() -> {
            write(service, issue.cid, favorite);
            issue.isFavorite = favorite;
        });
    }

    /** As setFavorite for an issue, by the title's cid; the caller updates its own issue. */
    public co.b_2 setFavorite(Service service, String cid, boolean favorite) {
        return co.b_2.m(() -> write(service, cid, favorite));
    }

    private void write(Service service, String cid, boolean favorite) {
        DatabaseHelper helper = DatabaseHelper.instance;
        SQLiteDatabase db = helper != null ? helper.getDatabase() : null;
        if (db == null) {
            throw new IllegalStateException("No catalog database");
        }
        ContentValues values = new ContentValues();
        values.put("is_favorite", favorite ? 1 : 0);
        String where = service != null ? "cid=? AND service_id=?" : "cid=?";
        String[] args = service != null ? new String[]{cid, String.valueOf(service.id)} : new String[]{cid};
        for (int attempt = 1; ; attempt++) {
            try {
                db.update("newspapers", values, where, args);
                return;
            } catch (SQLiteDatabaseLockedException e) {
                if (attempt >= attempts) {
                    throw e;
                }
            }
        }
    }
}
