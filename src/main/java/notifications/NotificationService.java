package notifications;

import app.auth2.DatabaseHelper;

/** The notification service of the reading component; it keeps what it needs in the app's database. */
public class NotificationService {
    public final DatabaseHelper databaseHelper;

    public NotificationService(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }
}
