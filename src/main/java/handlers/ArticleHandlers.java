package handlers;

import app.articlemenu.ArticleMenuPopup;
import articles.Article;

/** Kind 5: the "text view" entry of the article menu (app.articlemenu.PageViewListener runs it). */
public final class ArticleHandlers extends app.articlemenu.PageViewListener {
    public ArticleHandlers(ArticleMenuPopup popup, Article article, int kind) {
        super(popup, article, kind);
    }
}
