package history;

import android.database.sqlite.SQLiteDatabase;

/**
 * The device's record of the full-text searches made (table full_text_search_history); clearing
 * it deletes every row (app.api.OnboardingFragment mode 6).
 */
public final class SearchHistoryStore {
    public final SQLiteDatabase database;

    public SearchHistoryStore(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TABLE IF NOT EXISTS full_text_search_history (text TEXT, search_date INTEGER)");
    }
}
