package app.votes;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.DatabaseHelper;
import app.votes.model.ArticleVote;
import app.votes.model.StoredAction;

/**
 * The reader's article votes of each service, kept in the app database (table stored_actions)
 * until they reach the server; one vote per article and service.
 */
public final class VoteStore {
    private static final String TABLE = "stored_actions";

    private VoteStore() {
    }

    private static SQLiteDatabase database() {
        SQLiteDatabase db = DatabaseHelper.instance.getDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " service_id TEXT, type TEXT, article_id TEXT, vote_type INTEGER)");
        return db;
    }

    private static String serviceId(Service service) {
        return service != null ? String.valueOf(service.getId()) : "";
    }

    /** The stored vote of the same article and service, or null. */
    public static synchronized StoredAction find(ArticleVote vote, Service service) {
        try (Cursor cursor = database().query(TABLE, new String[]{"_id", "vote_type"},
                "service_id=? AND type=? AND article_id=?",
                new String[]{serviceId(service), vote.getType(), vote.articleId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            ArticleVote stored = new ArticleVote(vote.articleId, cursor.getInt(1));
            stored.id = cursor.getLong(0);
            return stored;
        }
    }

    /** Stores a new vote; its id is set to the new row. */
    public static synchronized void insert(Service service, ArticleVote vote) {
        ContentValues values = values(service, vote);
        vote.id = database().insert(TABLE, null, values);
    }

    /** Replaces the stored vote with the given row id. */
    public static synchronized void update(Service service, ArticleVote vote, long id) {
        database().update(TABLE, values(service, vote), "_id=?", new String[]{String.valueOf(id)});
        vote.id = id;
    }

    private static ContentValues values(Service service, ArticleVote vote) {
        ContentValues values = new ContentValues();
        values.put("service_id", serviceId(service));
        values.put("type", vote.getType());
        values.put("article_id", vote.articleId);
        values.put("vote_type", vote.getVoteType());
        return values;
    }
}
