package video;

import android.net.Uri;

import kotlin.Triple;

/**
 * Reads a video link: (meta type, video id, preview image url). YouTube (youtube.com/watch?v=,
 * youtu.be/) and Vimeo (vimeo.com/<id>) links are known; any other link gives nulls.
 */
public final class VideoUrlParser {
    private VideoUrlParser() {
    }

    public static Triple<String, String, String> parse(String url) {
        Uri uri = url != null ? Uri.parse(url) : null;
        String host = uri != null && uri.getHost() != null ? uri.getHost().toLowerCase(java.util.Locale.ROOT) : "";
        if (host.endsWith("youtube.com") && uri.getQueryParameter("v") != null) {
            String id = uri.getQueryParameter("v");
            return new Triple<>("youtube", id, "https://img.youtube.com/vi/" + id + "/0.jpg");
        }
        if (host.equals("youtu.be") && uri.getLastPathSegment() != null) {
            String id = uri.getLastPathSegment();
            return new Triple<>("youtube", id, "https://img.youtube.com/vi/" + id + "/0.jpg");
        }
        if (host.endsWith("vimeo.com") && uri.getLastPathSegment() != null) {
            return new Triple<>("vimeo", uri.getLastPathSegment(), null);
        }
        return new Triple<>(null, null, null);
    }
}
