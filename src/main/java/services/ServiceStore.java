package services;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.auth2.DatabaseHelper;
import com.evsanor.pressreader.android.core.Service;

/** Writes a changed service back to its row of the services table. */
public final class ServiceStore {
    private ServiceStore() {
    }

    /** Stores the service's urls and account names in its row (matched by _id). */
    public static void save(Service service) {
        DatabaseHelper helper = DatabaseHelper.instance;
        if (service == null || helper == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("url", service.url);
        values.put("application_url", service.applicationUrl);
        values.put("online_view_url", service.onlineViewUrl);
        values.put("user_name", service.userName);
        values.put("logon_name", service.logonName);
        values.put("full_name", service.fullName);
        values.put("photo_url", service.photoUrl);
        try {
            SQLiteDatabase db = helper.open();
            db.update("services", values, "_id=?", new String[]{String.valueOf(service.id)});
        } catch (Exception e) {
            ju.a_2.a(e);
        }
    }

    public static void update(Service service) {
        save(service);
    }
}
