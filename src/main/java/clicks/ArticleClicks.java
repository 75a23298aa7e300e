package clicks;

import app.articlemenu.ArticleMenuPopup;
import articles.Article;

/** Kind 10: the "copy" entry of the article menu (app.articlemenu.PageViewListener runs it). */
public final class ArticleClicks extends app.articlemenu.PageViewListener {
    public ArticleClicks(ArticleMenuPopup popup, Article article, int kind) {
        super(popup, article, kind);
    }
}
