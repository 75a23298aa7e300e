package handlers;

import app.articlemenu.ArticleMenuPopup;
import articles.Article;
import menu.MenuItem2;

/** Kind 5: the "text view" entry of the article menu. */
public final class ArticleHandlers implements MenuItem2.Listener {
    public final ArticleMenuPopup popup;
    public final Article article;
    public final int kind;

    public ArticleHandlers(ArticleMenuPopup popup, Article article, int kind) {
        this.popup = popup;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        switch (kind) {
            case 5:
                popup.dismiss();
                if (popup.presenter != null) {
                    popup.presenter.openTextView(article);
                }
                break;
            default:
                throw new IllegalStateException("No menu action of kind " + kind);
        }
    }
}
