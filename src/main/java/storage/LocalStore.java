package storage;

import app.auth2.DatabaseHelper;

/**
 * The content kept on the device, read from and written to the app's database
 * (ProvidedValueFactory kind 3 makes it from the context module's DatabaseHelper).
 */
public final class LocalStore {
    public final DatabaseHelper databaseHelper;

    public LocalStore(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }
}
