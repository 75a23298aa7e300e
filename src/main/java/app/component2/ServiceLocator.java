package app.component2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Reaches the app-wide stores that are opened on first use: the statistics database of the
 * library's issues (which issues were read, and whether that was reported to the server).
 */
public final class ServiceLocator {
    private static volatile ServiceLocator instance;

    public final StatsDbAdapter statsDbAdapter;

    private ServiceLocator(Context context) {
        this.statsDbAdapter = new StatsDbAdapter(context);
    }

    public static ServiceLocator getInstance() {
        ServiceLocator locator = instance;
        if (locator == null) {
            synchronized (ServiceLocator.class) {
                locator = instance;
                if (locator == null) {
                    locator = new ServiceLocator(AppContainer.get().context.getApplicationContext());
                    instance = locator;
                }
            }
        }
        return locator;
    }

    /** The database of the library statistics: one row per issue in my_library_stats. */
    public static final class StatsDbAdapter extends SQLiteOpenHelper {
        public StatsDbAdapter(Context context) {
            super(context, "my_library_stats.db", null, 1);
        }

        /** The open database, or null when it can't be opened. */
        public SQLiteDatabase getDatabase() {
            try {
                return getWritableDatabase();
            } catch (Exception e) {
                ju.a_2.a(e);
                return null;
            }
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS my_library_stats (issue_id TEXT PRIMARY KEY, opened_count INTEGER DEFAULT 0,"
                    + " last_opened INTEGER DEFAULT 0, reported INTEGER DEFAULT 0)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
