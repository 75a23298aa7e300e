package rk;

import android.net.Uri;
import android.util.Pair;

/** Image locations as the pickers hand them over: a content/file uri, or a plain file path. */
public final class UriUtils {
    private UriUtils() {
    }

    /** The location as a Uri (first) and as the string an image loader takes (second): a plain path becomes a file:// url. */
    public static Pair<Uri, String> parse(String location) {
        Uri uri = Uri.parse(location);
        String loadable = uri.getScheme() == null ? Uri.fromFile(new java.io.File(location)).toString() : location;
        return new Pair<>(uri, loadable);
    }
}
