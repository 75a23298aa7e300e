package app.repository;

import app.auth2.DatabaseHelper;

/** The data kept in the app database, for the view models that read it. */
public final class LocalRepository {
    public final DatabaseHelper database;

    public LocalRepository(DatabaseHelper database) {
        this.database = database;
    }
}
