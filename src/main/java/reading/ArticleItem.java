package reading;

import articles.Article;

/** One article of an issue's content listing, for the signed-in user (userId, null when signed out), with its section's name. */
public final class ArticleItem {
    public final String userId;
    public final Article article;
    public String sectionName;

    public ArticleItem(String userId, Article article) {
        this.userId = userId;
        this.article = article;
    }
}
