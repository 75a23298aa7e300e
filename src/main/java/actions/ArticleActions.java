package actions;

import app.articlemenu.ArticleMenuPopup;
import articles.Article;

/** Kind 6: the "listen" entry of the article menu (app.articlemenu.PageViewListener runs it). */
public final class ArticleActions extends app.articlemenu.PageViewListener {
    public ArticleActions(ArticleMenuPopup popup, Article article, int kind) {
        super(popup, article, kind);
    }
}
