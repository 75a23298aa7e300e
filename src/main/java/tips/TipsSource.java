package tips;

import android.content.Context;

import app.imaging.ArticleImageResolver;

/**
 * The tag images the article feeds fall back on (the reading component's alerts/tips provider):
 * the feeds take it as their image resolver. Made over the app context (ConfigFactory kind 0).
 */
public class TipsSource extends ArticleImageResolver {
    public final Context context;

    public TipsSource(Context context) {
        this.context = context;
    }
}
