package layout;

import android.util.LruCache;

/** The laid-out text of recently shown articles by article id, so paging back does not lay out again. */
public final class ArticleLayoutCache {
    private final LruCache<String, Object> layouts = new LruCache<>(16);

    public Object get(String articleId) {
        return layouts.get(articleId);
    }

    public void put(String articleId, Object layout) {
        layouts.put(articleId, layout);
    }
}
