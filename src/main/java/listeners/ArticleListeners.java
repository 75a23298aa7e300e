package listeners;

import app.articlemenu.ArticleMenuPopup;
import articles.Article;

/** Kind 8: the "translate" entry of the article menu (app.articlemenu.PageViewListener runs it). */
public final class ArticleListeners extends app.articlemenu.PageViewListener {
    public ArticleListeners(ArticleMenuPopup popup, Article article, int kind) {
        super(popup, article, kind);
    }
}
