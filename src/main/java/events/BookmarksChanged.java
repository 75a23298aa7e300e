package events;

/** Posted when the collections an article is saved in changed. */
public final class BookmarksChanged {
    public final String articleId;

    public BookmarksChanged(String articleId) {
        this.articleId = articleId;
    }
}
