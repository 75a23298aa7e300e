package listeners;

import app.articlemenu.ArticleMenuPopup;
import articles.Article;
import menu.MenuItem2;

/** Kind 8: the "translate" entry of the article menu. */
public final class ArticleListeners implements MenuItem2.Listener {
    public final ArticleMenuPopup popup;
    public final Article article;
    public final int kind;

    public ArticleListeners(ArticleMenuPopup popup, Article article, int kind) {
        this.popup = popup;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 8:
                popup.dismiss();
                if (popup.presenter != null) {
                    popup.presenter.translate(article);
                }
                break;
            default:
                throw new IllegalStateException("No menu action of kind " + kind);
        }
    }
}
