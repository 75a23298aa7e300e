package storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ServiceManager;

/**
 * Keeps the fetched base URL of a service in the service_data table (name "base_url"), so that a
 * later start reads it back instead of asking the server again.
 */
public final class ServiceRepository {
    public static final String BASE_URL = "base_url";

    private ServiceRepository() {
    }

    /** Stores the service's base URL, replacing the one stored before. */
    public static void save(Service service) {
        ServiceManager manager = ServiceManager.instance;
        if (manager == null || service == null) {
            return;
        }
        SQLiteDatabase db = manager.database.open();
        String[] args = {String.valueOf(service.id), BASE_URL};
        db.delete("service_data", "service_id=? AND name=?", args);
        if (service.baseUrl != null) {
            ContentValues values = new ContentValues();
            values.put("service_id", service.id);
            values.put("name", BASE_URL);
            values.put("value", service.baseUrl);
            db.insert("service_data", null, values);
        }
    }

    /** The base URL stored for the service with this row id, or null. */
    public static String loadBaseUrl(SQLiteDatabase db, long serviceId) {
        try (Cursor cursor = db.query("service_data", new String[]{"value"}, "service_id=? AND name=?",
                new String[]{String.valueOf(serviceId), BASE_URL}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
