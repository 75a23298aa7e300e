package tips;

import app.imaging.ArticleImageResolver;

/**
 * The tag images the article feeds fall back on (the reading component's alerts/tips provider):
 * the feeds take it as their image resolver.
 */
public class TipsSource extends ArticleImageResolver {
}
