package app.auth2;

import android.net.Uri;

/** Builds the url of a page image on the image server from the page's parameters. */
public class PageUrlBuilder {

    /** What a page image is asked for by; null parts are left out of the url. */
    public static final class Params {
        public final String cid;
        public final Integer page;
        public final String issueId;
        public final String date;
        public final Integer layoutVersion;
        public final Integer height;
        public final Integer width;
        public final String scale;
        public final String ticket;

        public Params(String cid, Integer page, String issueId, String date, Integer layoutVersion, Integer height,
                Integer width, String scale, String ticket) {
            this.cid = cid;
            this.page = page;
            this.issueId = issueId;
            this.date = date;
            this.layoutVersion = layoutVersion;
            this.height = height;
            this.width = width;
            this.scale = scale;
            this.ticket = ticket;
        }
    }

    public String build(String baseUrl, Params params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        append(builder, "cid", params.cid);
        append(builder, "page", params.page);
        append(builder, "issue", params.issueId);
        append(builder, "date", params.date);
        append(builder, "layout", params.layoutVersion);
        append(builder, "height", params.height);
        append(builder, "width", params.width);
        append(builder, "scale", params.scale);
        append(builder, "ticket", params.ticket);
        return builder.build().toString();
    }

    private static void append(Uri.Builder builder, String name, Object value) {
        if (value != null) {
            builder.appendQueryParameter(name, String.valueOf(value));
        }
    }
}
