package app.articles;

/** An article as the server's XML gave it: its id, its title and the text to share. */
public final class ArticleXml {
    public final String articleId;
    public final String title;
    public final String text;

    public ArticleXml(String articleId, String title, String text) {
        this.articleId = articleId;
        this.title = title;
        this.text = text;
    }
}
