package bookmarks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the articles the reader bookmarked in this session, as the article views mark them. */
public final class ArticleBookmarkStore {
    private final Set<String> ids = Collections.synchronizedSet(new LinkedHashSet<>());
    /** Where the marks are kept across sessions, when the store was made over one; else null. */
    public final app.cache.CacheStore cache;

    public ArticleBookmarkStore() {
        this(null);
    }

    /** A store that also keeps its marks in the given key-value store (the reading component's). */
    public ArticleBookmarkStore(app.cache.CacheStore cache) {
        this.cache = cache;
    }

    public boolean isBookmarked(String articleId) {
        return ids.contains(articleId) || (cache != null && cache.get(KEY_PREFIX + articleId) != null);
    }

    public void setBookmarked(String articleId, boolean bookmarked) {
        if (bookmarked) {
            ids.add(articleId);
        } else {
            ids.remove(articleId);
        }
        if (cache != null) {
            if (bookmarked) {
                cache.put(KEY_PREFIX + articleId, "1");
            } else {
                cache.remove(KEY_PREFIX + articleId);
            }
        }
    }

    private static final String KEY_PREFIX = "bookmark:";
}
