package feed;

import app.auth2.DatabaseHelper;

/** Loads the feeds of the reading component from the app's database (the feed presenter's loader). */
public class FeedLoader {
    public final DatabaseHelper databaseHelper;

    public FeedLoader(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }
}
