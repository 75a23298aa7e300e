package app.radio.selection;

import app.articles.ArticleItem;

/** The article picked for the radio; null when none is picked. */
public final class ArticleSelection {
    public final ArticleItem article;

    public ArticleSelection(ArticleItem article) {
        this.article = article;
    }
}
