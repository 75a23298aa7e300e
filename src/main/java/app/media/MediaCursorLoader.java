package app.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/** Queries the columns of one content uri (a picked image) through the content resolver. */
public final class MediaCursorLoader {
    private final Context context;
    private final Uri uri;
    private final String[] projection;

    public MediaCursorLoader(Context context, Uri uri, String[] projection) {
        this.context = context;
        this.uri = uri;
        this.projection = projection;
    }

    /** The cursor of the uri, or null when the resolver has none; the caller closes it. */
    public Cursor load() {
        return this.context.getContentResolver().query(this.uri, this.projection, null, null, null);
    }
}
