package app.reader.newspaper;

/** An article found by a text search: its id, title and the matched snippet, in the issue it belongs to. */
public final class SearchArticle {
    public final String articleId;
    public final String title;
    public final String snippet;
    public final String issueId;

    public SearchArticle(String articleId, String title, String snippet, String issueId) {
        this.articleId = articleId;
        this.title = title;
        this.snippet = snippet;
        this.issueId = issueId;
    }
}
