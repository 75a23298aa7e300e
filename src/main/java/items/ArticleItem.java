package items;

import articles.Article;

/** A feed row showing one article. */
public class ArticleItem extends FeedItem {
    public final Article article;

    public ArticleItem(Article article) {
        this.article = article;
    }
}
