package app.imaging;

import java.util.HashMap;
import java.util.Map;

import articles.Article;
import articles.ArticleImage;

/**
 * Stand-in images for feed articles that come without one: an image per tag (an article label
 * or its section name), and an optional default.
 */
public class ArticleImageResolver {
    public final Map<String, ArticleImage> imagesByTag = new HashMap<>();
    public ArticleImage defaultImage;

    public void put(String tag, ArticleImage image) {
        imagesByTag.put(tag.toLowerCase(), image);
    }

    /** The image for the first of the article's labels that has one, then its section, then the default. */
    public ArticleImage resolve(Article article) {
        for (String label : article.labels) {
            ArticleImage image = imagesByTag.get(label.toLowerCase());
            if (image != null) {
                return image;
            }
        }
        String section = article.getSectionName();
        if (section != null) {
            ArticleImage image = imagesByTag.get(section.toLowerCase());
            if (image != null) {
                return image;
            }
        }
        return defaultImage;
    }
}
