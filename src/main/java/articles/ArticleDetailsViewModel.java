package articles;

import androidx.lifecycle.ViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The article pager's view model: the articles opened so far are kept in its repository by id, so a
 * fresh copy from the server keeps the stored body, bookmark and reading progress.
 */
public class ArticleDetailsViewModel extends ViewModel {
    private final Repository repository = new Repository();

    public Repository repository() {
        return repository;
    }

    public static final class Repository {
        private final Map<String, Article> articles = new LinkedHashMap<>();

        /** The stored article with this id, or null. */
        public synchronized Article find(String id) {
            return articles.get(id);
        }

        public synchronized void put(Article article) {
            articles.put(article.getArticleId(), article);
        }
    }
}
