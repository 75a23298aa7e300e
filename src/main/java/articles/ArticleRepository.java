package articles;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The articles the article menu has acted on (AppContainer.articleRepository), kept by id so that
 * later steps of the action (the collections change, its events) find the article again.
 */
public final class ArticleRepository {
    private final Map<String, Article> articles = new LinkedHashMap<>();

    /** Keeps the article under its id; a later add of the same id replaces it. */
    public synchronized void add(Article article) {
        if (article != null && article.getId() != null) {
            articles.put(article.getId(), article);
        }
    }

    /** The article kept under the id, or null. */
    public synchronized Article get(String id) {
        return articles.get(id);
    }
}
