package app.database;

import android.database.sqlite.SQLiteDatabase;

import rd.SqlDao;

/** The titles of each service's catalog (newspapers table). */
public final class NewspaperDao extends SqlDao {
    public static final String TABLE = "newspapers";

    /** A WHERE fragment matching the rows of the given services (ids are numbers, never text). */
    public static String serviceFilter(Long[] serviceIds) {
        StringBuilder builder = new StringBuilder("service_id IN (");
        for (int i = 0; i < serviceIds.length; i++) {
            if (i > 0) {
                builder.append(',');
            }
            builder.append(serviceIds[i] == null ? 0L : serviceIds[i].longValue());
        }
        return builder.append(')').toString();
    }

    /** Deletes the rows of one service; the caller holds the transaction. */
    public static void clearForService(SQLiteDatabase db, long serviceId) {
        db.delete(TABLE, "service_id=?", new String[]{String.valueOf(serviceId)});
    }
}
