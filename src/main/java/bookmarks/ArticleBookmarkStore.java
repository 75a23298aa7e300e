package bookmarks;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The ids of the articles the reader bookmarked in this session, as the article views mark them. */
public final class ArticleBookmarkStore {
    private final Set<String> ids = Collections.synchronizedSet(new LinkedHashSet<>());

    public boolean isBookmarked(String articleId) {
        return ids.contains(articleId);
    }

    public void setBookmarked(String articleId, boolean bookmarked) {
        if (bookmarked) {
            ids.add(articleId);
        } else {
            ids.remove(articleId);
        }
    }
}
